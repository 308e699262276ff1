/*
 * Shows Article items as rows with title, short description, display date and an image fetched by
 * Glide. Every row has a single view type whose views come from ButterKnife through
 * ArticlestAdapter$ArticleViewHolder_ViewBinding. Row taps pass the bound Article to
 * OnArticlesClickListner.
 */
package com.pelrifen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.library.api.response.base.dailydigest.Article;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.util.List;

public class ArticlestAdapter extends RecyclerView.Adapter<ArticlestAdapter.ArticleViewHolder> {

    public Context context;

    /**
     * Shared with the caller and must be non-null, since getItemCount and binding read it
     * directly.
     */
    public List<Article> articleList;

    public OnArticlesClickListner onArticlesClickListner;

    public ArticlestAdapter(Context context, List<Article> articleList, OnArticlesClickListner onArticlesClickListner) {
        this.context = context;
        this.articleList = articleList;
        this.onArticlesClickListner = onArticlesClickListner;
    }

    @NonNull
    @Override
    public ArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's.
        return new ArticleViewHolder(LayoutInflater.from(context).inflate(R.layout.row_articles, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleViewHolder holder, int position) {
        // Declared final so the click listener below can capture this position's article.
        final Article article = articleList.get(position);
        holder.tvTitle.setText(article.getTitle());
        holder.tvDescription.setText(article.getShortDescription());
        holder.tvDisplayDate.setText(article.getDisplayDate());


        // The placeholder shows in the image view while Glide loads the image URL.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.bookservice_placeholder);

        // setDefaultRequestOptions changes the defaults of the request manager returned for
        // context, not only this load. Loading into the same view again on rebind replaces the
        // earlier request for that view.
        Glide.with(context)
                .setDefaultRequestOptions(requestOptions)
                .load(article.getImageUrl())
                .into(holder.ivProfilePic);

        // The listener is replaced on each bind, so a recycled row never reports a stale article.
        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes taps do nothing.
                if (onArticlesClickListner != null) {
                    onArticlesClickListner.onArticlesClick(article);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return articleList.size();
    }

    public class ArticleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public CustomTextView tvTitle;

        @BindView(R.id.iv_profile_pic)
        public RoundedImageView ivProfilePic;

        @BindView(R.id.tv_description)
        public CustomTextView tvDescription;

        @BindView(R.id.tv_display_date)
        public CustomTextView tvDisplayDate;

        @BindView(R.id.ll_parent)
        public LinearLayout llParent;

        public ArticleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnArticlesClickListner {
        void onArticlesClick(Article article);
    }
}
