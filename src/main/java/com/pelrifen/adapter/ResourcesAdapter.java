/*
 * Shows ResourceCategoryList entries in row_resources rows and sends a tapped row's position and
 * item to an ItemClickListener. The list comes from the constructor and is never replaced. The
 * caller therefore edits it and notifies the adapter itself.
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

import com.library.api.response.resources.ResourceCategoryList;
import com.library.ui.listener.ItemClickListener;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.text.MessageFormat;
import java.util.List;

/**
 * Resource categories, one row each: category name and how many resources it holds. A tap reports
 * the category to the listener.
 */
public class ResourcesAdapter extends RecyclerView.Adapter<ResourcesAdapter.MyViewHolder> {
    /**
     * Must be non-null, since getItemCount reads its size directly.
     */
    public List<ResourceCategoryList> mResourceCategoryLists;
    /**
     * Used only to inflate rows.
     */
    public Context context;
    /**
     * Called on each row tap, so it must be non-null by then.
     */
    public ItemClickListener<ResourceCategoryList> mOnItemClickListener;

    public ResourcesAdapter(Context context, List<ResourceCategoryList> mCategoryTypes, ItemClickListener<ResourceCategoryList> mOnItemClickListener) {
        this.context = context;
        this.mResourceCategoryLists = mCategoryTypes;
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mResourceCategoryLists.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.row_resources, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ResourceCategoryList resourceCategory = mResourceCategoryLists.get(position);
        holder.tvTitle.setText(resourceCategory.getCategoryName());
        // If the total is a number, MessageFormat applies locale grouping, so a total of 1234
        // shows as "1,234 resources" in an English locale.
        holder.tvDescription.setText(MessageFormat.format("{0} resources", resourceCategory.getTotalCount()));
        // The listener gets the position and the item captured at bind time, so it need not look
        // the item up again.
        holder.llParent.setOnClickListener(view -> mOnItemClickListener.onItemClicked(position, resourceCategory));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public CustomTextView tvTitle;
        @BindView(R.id.tv_description)
        public CustomTextView tvDescription;
        @BindView(R.id.ll_parent)
        public LinearLayout llParent;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
