/*
 * Shows a list of Activity items as article-style rows in a RecyclerView; each row gets a title,
 * short description, time, display date and a Glide-loaded image. The list and click listener come
 * from the caller and are read at bind time, so list changes appear only after the caller notifies
 * the adapter. Tapping a row reports that row's item to the listener, if one was given.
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
import com.library.api.response.base.dailydigest.Activity;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.util.List;

public class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.ArticleViewHolder> {
    /**
     * Shared with the caller, not copied; getItemCount and onBindViewHolder read it directly, so
     * it must not be null.
     */
    public List<Activity> forumList;
    public OnActivityClickListner onActivityClickListner;
    /**
     * Used both to inflate rows and as the owner of the Glide image requests.
     */
    public Context context;

    public ActivityAdapter(Context context, List<Activity> forumList, OnActivityClickListner onActivityClickListner) {
        this.context = context;
        this.forumList = forumList;
        this.onActivityClickListner = onActivityClickListner;
    }


    @Override
    public int getItemCount() {
        return forumList.size();
    }


    @Override
    public void onBindViewHolder(final ArticleViewHolder articleViewHolder, int i) {
        final Activity article = forumList.get(i);
        articleViewHolder.tvTitle.setText(article.getTitle());
        articleViewHolder.tvDescription.setText(article.getShortDescription());
        // Rows are recycled, so visibility is set on every bind instead of relying on the layout's
        // default.
        articleViewHolder.tvTime.setVisibility(View.VISIBLE);
        articleViewHolder.tvTime.setText(article.getTime());
        articleViewHolder.tvDisplayDate.setText(article.getDisplayDate());

        RequestOptions requestOptions = new RequestOptions();
        // The placeholder drawable is shown in the image view while the article image loads.
        requestOptions.placeholder(R.drawable.bookservice_placeholder);
        Glide.with(context).setDefaultRequestOptions(requestOptions)
                .load(article.getImageUrl())
                .into(articleViewHolder.ivProfilePic);


        // A new listener is set on each bind and captures this position's item, replacing the
        // listener left from the row's previous item.
        articleViewHolder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onActivityClickListner != null)
                    onActivityClickListner.onActivityClick(article);
            }
        });
    }


    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing viewGroup
        // still lets the row's layout params resolve against the list.
        return new ArticleViewHolder(LayoutInflater.from(context).inflate(R.layout.row_articles, viewGroup, false));
    }

    public class ArticleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_parent)
        public LinearLayout llParent;
        @BindView(R.id.iv_profile_pic)
        public RoundedImageView ivProfilePic;
        @BindView(R.id.tv_title)
        public CustomTextView tvTitle;
        @BindView(R.id.tv_description)
        public CustomTextView tvDescription;
        @BindView(R.id.tv_time)
        public CustomTextView tvTime;
        @BindView(R.id.tv_display_date)
        public CustomTextView tvDisplayDate;

        public ArticleViewHolder(View v) {
            super(v);
            // Fills the @BindView fields from this row view; they stay null until this call.
            ButterKnife.bind(this, v);

        }
    }

    public interface OnActivityClickListner {
        void onActivityClick(Activity activity);
    }
}
