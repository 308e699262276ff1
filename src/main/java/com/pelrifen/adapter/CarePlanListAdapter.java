/*
 * Shows care plans in a RecyclerView, one row per plan with its name, start date and expiry date.
 * Tapping a row hands its position and plan to the listener given to the constructor. The list is
 * stored by reference, not copied, so the caller's later edits show once the caller notifies the
 * adapter.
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

import com.library.api.response.base.careplan.CarePlanList;
import com.library.ui.listener.ItemClickListener;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.text.MessageFormat;
import java.util.List;

public class CarePlanListAdapter extends RecyclerView.Adapter<CarePlanListAdapter.MyViewHolder> {
    public List<CarePlanList> mResourceCategoryLists;
    public Context context;
    public ItemClickListener<CarePlanList> mOnItemClickListener;

    public CarePlanListAdapter(Context context, List<CarePlanList> mCategoryTypes, ItemClickListener<CarePlanList> mOnItemClickListener) {
        this.context = context;
        this.mResourceCategoryLists = mCategoryTypes;
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        // The constructor does not check its list, so a null list makes this throw on the first
        // count.
        return mResourceCategoryLists.size();
    }


    public CarePlanListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating against parent with attachToRoot false gives the row its layout params from
        // the RecyclerView and leaves attaching the row to the RecyclerView.
        View cell = inflater.inflate(R.layout.row_care_plan_list, parent, false);
        return new CarePlanListAdapter.MyViewHolder(cell);
    }


    public void onBindViewHolder(final CarePlanListAdapter.MyViewHolder holder,
                                 final int position) {

        final CarePlanList resourceList = mResourceCategoryLists.get(position);


        holder.tvTitle.setText(resourceList.getCarePlanName());
        // MessageFormat writes a null date as the text "null", so a plan with no start date reads
        // "Start Date: null".
        holder.tvStartDate.setText(MessageFormat.format("Start Date: {0}", resourceList.getStartDate()));
        holder.tvExpiryDate.setText(MessageFormat.format("Expiry Date: {0}", resourceList.getExpiryDate()));


        // A new click listener is set on every bind so that a recycled row reports its current
        // plan. The position is captured at bind time. The item listener is called without a null
        // check, so the constructor must be given one.
        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClicked(position, resourceList);
            }
        });


    }


    /**
     * Holds one row's views, which ButterKnife fills by id from the item view when the holder is
     * built.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_title)
        public CustomTextView tvTitle;
        @BindView(R.id.tv_start_date)
        public CustomTextView tvStartDate;
        @BindView(R.id.tv_expiry_date)
        public CustomTextView tvExpiryDate;
        @BindView(R.id.ll_parent)
        public LinearLayout llParent;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }
}
