package com.pelrifen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.api.response.base.mygroups.DetailsResponse;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.util.List;

/**
 * Adapter for group details
 */

public class GroupsDetailsAdapter extends RecyclerView.Adapter<GroupsDetailsAdapter.GroupsDetailsViewHolder> {

    public Context context;
    /**
     * Written into each item when its row binds, not when the adapter is built.
     */
    public String type;
    // Listener for group detail clicks
    public OnGroupDetailsClickListner listner;
    public List<DetailsResponse> mDataset;

    public GroupsDetailsAdapter(Context context, List<DetailsResponse> mDataset, String type, OnGroupDetailsClickListner listner){
        this.context= context;
        // Held by reference; the items themselves are changed during binding.
        this.mDataset= mDataset;
        this.type = type;
        this.listner = listner;
    }

    @Override
    public int getItemCount() {
        return mDataset.size();

    }

    @Override
    public void onBindViewHolder(GroupsDetailsViewHolder holder, int position) {
        final DetailsResponse detailsResponse= mDataset.get(position);
        holder.tvTitle.setText((detailsResponse.getName()));
        // Changes the list item itself, so the type reaches the listener through the item. Items
        // never bound keep whatever type they had, and objects shared with other lists take the
        // last type written.
        detailsResponse.setType(type);
        // Replaced on every bind so a recycled row reports only its current item.
        holder.llParent.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener is allowed; clicks are then ignored.
                if (listner!=null){
                    // Notifying group detail click to the implementing activity/fragment
                    listner.onGroupDetailsClick(detailsResponse);
                }
            }
        });
    }

    @Override
    public GroupsDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout for each group detail row in the recyclerView
        return  new GroupsDetailsViewHolder(LayoutInflater.from(context).inflate(R.layout.row_groups_details, parent, false));
    }


    /**
     * View holder for a group detail row
     */
    public class GroupsDetailsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_parent)
        public LinearLayout llParent;
        @BindView(R.id.tv_title)
        public CustomTextView tvTitle;

        public GroupsDetailsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Listener for group detail clicks, implemented by the activity or fragment
     * that shows the group details
     */
    public interface OnGroupDetailsClickListner {
        void onGroupDetailsClick(DetailsResponse demographicsPojo);
    }
}
