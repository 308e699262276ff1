/*
 * Lists SubGroup items as rows showing the title, short description, display date and an image
 * loaded by Glide with a placeholder. Tapping a row's container hands its SubGroup to
 * OnSubGroupDetailsClickListner, and the divider view is hidden on the last row only.
 * ArticleViewHolder binds its views through ButterKnife when it is created. onBindViewHolder then
 * fills them for each position from forumList, which is the list given to the constructor.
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
import com.library.api.response.base.mygroups.SubGroup;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.util.List;

public class SubGroupsAdapter extends RecyclerView.Adapter<SubGroupsAdapter.ArticleViewHolder> {


    public Context context;
    public List<SubGroup> forumList;
    public OnSubGroupDetailsClickListner listner;

    public SubGroupsAdapter(Context context, List<SubGroup> adminList, OnSubGroupDetailsClickListner listner) {
        this.context = context;
        // The adminList argument is kept as forumList and used directly for counts and lookups.
        this.forumList = adminList;
        this.listner = listner;
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View listItem = LayoutInflater.from(context).inflate(R.layout.row_sub_groups, viewGroup, false);
        ArticleViewHolder viewHolder = new ArticleViewHolder(listItem);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder viewHolder, int position) {
        final SubGroup subGroup = forumList.get(position);
        viewHolder.tvTitle.setText(subGroup.getTitle());
        viewHolder.tvDescription.setText(subGroup.getShortDescription());
        viewHolder.tvDisplayDate.setText(subGroup.getDisplayDate());
        // The time view is hidden on every row of this list.
        viewHolder.tvTime.setVisibility(View.GONE);

        RequestOptions options = new RequestOptions();
        // The placeholder drawable is shown in the image view while the image loads.
        options.placeholder(R.drawable.bookservice_placeholder);
        Glide.with(context)
                .setDefaultRequestOptions(options)
                .load(subGroup.getImageUrl())
                .into(viewHolder.ivProfilePic);
        viewHolder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listner != null) {
                    // The listener is checked at tap time, so with a null listener a row tap does
                    // nothing.
                    listner.onSubGroupDetailsClick(subGroup);
                }
            }
        });
        // The last index is size - 1, so with 3 items only position 2 hides the divider. Because
        // rows are recycled, the else branch must restore VISIBLE on every other row.
        if (position == forumList.size() - 1) {
            viewHolder.viewRowSubGroup.setVisibility(View.GONE);
        } else {
            viewHolder.viewRowSubGroup.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return forumList.size();
    }

    public class ArticleViewHolder extends RecyclerView.ViewHolder {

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

        @BindView(R.id.ll_parent)
        public LinearLayout llParent;

        @BindView(R.id.view_row_sub_group)
        public View viewRowSubGroup;

        public ArticleViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the SubGroup of the tapped row.
     */
    public interface OnSubGroupDetailsClickListner {
        public void onSubGroupDetailsClick(SubGroup subGroup);
    }
}
