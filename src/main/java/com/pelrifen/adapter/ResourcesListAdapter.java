/*
 * Shows ResourceList entries in the same row_resources layout as the category list, with the short
 * description where that list shows a count. A tapped row's position and item go to an
 * ItemClickListener. The list is held by reference, so the caller must notify after changing it.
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

import com.library.api.response.resources.ResourceList;
import com.library.ui.listener.ItemClickListener;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.util.List;

/**
 * Resources of one category, one row each: name and short description. A tap reports the resource
 * to the listener.
 */
public class ResourcesListAdapter extends RecyclerView.Adapter<ResourcesListAdapter.MyViewHolder> {
    /**
     * Must be non-null before the RecyclerView asks for the item count.
     */
    public List<ResourceList> mResourceLists;
    /**
     * Only used to inflate rows.
     */
    public Context context;
    public ItemClickListener<ResourceList> mOnItemClickListener;

    public ResourcesListAdapter(Context context, List<ResourceList> resourceLists, ItemClickListener<ResourceList> mOnItemClickListener) {
        this.context = context;
        this.mResourceLists = resourceLists;
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mResourceLists.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.row_resources, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ResourceList resourceList = mResourceLists.get(position);
        holder.tvTitle.setText(resourceList.getResourceName());
        holder.tvDescription.setText(resourceList.getShortDesc());
        // Position and item are captured when the row is bound. Any change to the list must be
        // followed by a notify call, so the rows rebind with fresh values.
        holder.llParent.setOnClickListener(view -> mOnItemClickListener.onItemClicked(position, resourceList));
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
