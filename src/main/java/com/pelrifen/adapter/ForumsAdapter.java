/*
 * Shows a list of Forum items in a RecyclerView, one row_articles row per item. onCreateViewHolder
 * inflates a row, and the holder's constructor binds its views. onBindViewHolder then fills the
 * title, short description, date and image from the item at that position. It also attaches a
 * click handler that passes that item to the OnForumClickListner given at construction. The list
 * is kept by reference and not copied, so after changing it the caller must notify the adapter
 * before the rows reflect it.
 */
package com.pelrifen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.library.api.response.base.dailydigest.Forum;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.util.List;

/**
 * Adapter for forums
 */

public class ForumsAdapter extends RecyclerView.Adapter<ForumsAdapter.ArticleViewHolder> {

    public Context context;
    public List<Forum> forumList;
    // Listener for forum clicks
    public OnForumClickListner onForumClickListner;

    public ForumsAdapter(Context context, List<Forum> forumList, OnForumClickListner onForumClickListner){
        this.context= context;
        this.forumList= forumList;
        this.onForumClickListner = onForumClickListner;
    }

    @Override
    public int getItemCount() {
        // A null list throws here. An empty list gives zero rows, so onBindViewHolder is never
        // called.
        return forumList.size();

    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder, int position) {
        final Forum article= forumList.get(position);

        holder.tvTitle.setText(article.getTitle());
        holder.tvDescription.setText(article.getShortDescription());
        holder.tvDisplayDate.setText(article.getDisplayDate());
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.bookservice_placeholder);
        // Glide loads the URL asynchronously and shows the placeholder drawable until the image is
        // ready. The request is tied to this image view, so binding a recycled holder to another
        // item replaces the earlier load.
        Glide.with(context)
                .setDefaultRequestOptions(options)
                .load(article.getImageUrl())
                .into(holder.ivProfilePic);
        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so a recycled row reports the Forum now at its position. The final local lets the
        // anonymous class capture that Forum.
        holder.llParent.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onForumClickListner!=null){
                    // Notifying forum click to the implementing activity/fragment
                    onForumClickListner.onArticlesClick(article);
                }
            }
        });
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout for each forum row in the recyclerView
        return  new ArticleViewHolder(LayoutInflater.from(context).inflate(R.layout.row_articles, parent, false));
    }


    /**
     * View holder for a forum row
     */
    public class ArticleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public CustomTextView tvTitle;
        @BindView(R.id.tv_description)
        public CustomTextView tvDescription;
        @BindView(R.id.tv_display_date)
        public CustomTextView tvDisplayDate;
        @BindView(R.id.iv_profile_pic)
        public RoundedImageView ivProfilePic;
        @BindView(R.id.ll_parent)
        public LinearLayout llParent;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Listener for forum clicks, implemented by the activity or fragment
     * that shows the forums
     */
    public interface OnForumClickListner {
        /**
         * Receives the Forum of the tapped row, called from that row's click handler on the main
         * thread.
         */
        void onArticlesClick(Forum adminArticlesDatum);
    }
}
