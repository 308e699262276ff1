/*
 * Shows the user's MyGroup items in a RecyclerView, using the same row_articles layout as the
 * forum list. Each bind fills the title, short description and date, hides the time field and
 * loads the group image with a placeholder. It also sets a row click that hands the bound MyGroup
 * to the OnGroupClickListner passed to the constructor. The list is kept by reference, so the
 * caller must notify the adapter after changing it.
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
import com.library.api.response.base.mygroups.MyGroup;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.util.List;

/**
 * Adapter for groups
 */

public class GroupsAdapter extends RecyclerView.Adapter<GroupsAdapter.ArticleViewHolder> {

    public Context context;
    public List<MyGroup> forumList;
    // Listener for group clicks
    public GroupsAdapter.OnGroupClickListner onForumClickListner;

    public GroupsAdapter(Context context, List<MyGroup> forumList, OnGroupClickListner onForumClickListner){
        this.context= context;
        this.forumList= forumList;
        this.onForumClickListner = onForumClickListner;
    }

    @Override
    public int getItemCount() {
        // Returns the size of the list given to the constructor; an empty list shows no rows, and
        // a null one throws here.
        return forumList.size();

    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder, int position) {
        final MyGroup article= forumList.get(position);

        holder.tvTitle.setText(article.getTitle());
        holder.tvDescription.setText(article.getShortDescription());
        holder.tvDisplayDate.setText(article.getDisplayDate());
        // The time view is hidden on every bind, not just once, so no group row ever shows it,
        // whatever the holder showed before.
        holder.tvTime.setVisibility(View.GONE);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.bookservice_placeholder);
        // Glide ties the request to the image view, so binding a recycled holder to another group
        // replaces the pending load. The placeholder shows until the new image is ready.
        Glide.with(context)
                .setDefaultRequestOptions(options)
                .load(article.getImageUrl())
                .into(holder.ivProfilePic);
        // The listener is replaced on every bind, so a recycled row reports the MyGroup now at its
        // position and not the one it showed before.
        holder.llParent.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onForumClickListner!=null){
                    // Notifying group click to the implementing activity/fragment
                    onForumClickListner.onArticlesClick(article);
                }
            }
        });
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout for each group row in the recyclerView
        return  new ArticleViewHolder(LayoutInflater.from(context).inflate(R.layout.row_articles, parent, false));
    }


    /**
     * View holder for a group row
     */
    public class ArticleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public CustomTextView tvTitle;
        @BindView(R.id.tv_description)
        public CustomTextView tvDescription;
        @BindView(R.id.tv_time)
        public CustomTextView tvTime;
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
     * Listener for group clicks, implemented by the activity or fragment
     * that shows the groups
     */
    public interface OnGroupClickListner {
        void onArticlesClick(MyGroup adminArticlesDatum);
    }
}
