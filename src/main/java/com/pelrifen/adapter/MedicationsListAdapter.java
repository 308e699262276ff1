/*
 * Lists Medication records, one row per element, using the row_medication_list layout. Binding
 * writes the medication name and four labelled lines into the row's text views: frequency, times,
 * from date and to date. The caller's list is used directly, so changes to it must be followed by
 * a notify call on this adapter for RecyclerView to stay consistent.
 */
package com.pelrifen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.api.response.base.careplan.Medication;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.text.MessageFormat;
import java.util.List;

public class MedicationsListAdapter extends RecyclerView.Adapter<MedicationsListAdapter.MyViewHolder> {

    public Context context;
    /**
     * Not copied, so later changes to the caller's list show up in this adapter.
     */
    public List<Medication> mResourceCategoryLists;

    public MedicationsListAdapter(Context context, List<Medication> mResourceCategoryLists) {
        this.context = context;
        this.mResourceCategoryLists = mResourceCategoryLists;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, because RecyclerView attaches the row itself.
        // Passing parent keeps the layout root's layout params.
        return new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.row_medication_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Medication resource = mResourceCategoryLists.get(position);

        holder.tvTitle.setText(resource.getMedication());
        // MessageFormat replaces {0} with the value, and a null value prints as "null". The
        // English labels are fixed here rather than read from resources.
        holder.tvFrequency.setText(MessageFormat.format("Frequency: {0}", resource.getFrequency()));
        holder.tvTimes.setText(MessageFormat.format("Times: {0}", resource.getTimes()));
        holder.tvFromDate.setText(MessageFormat.format("From Date: {0}",resource.getDateFrom()));
        holder.tvToDate.setText(MessageFormat.format("To Date: {0}",resource.getDateTo()));
    }

    @Override
    public int getItemCount() {
        return mResourceCategoryLists.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public CustomTextView tvTitle;
        @BindView(R.id.tv_frequency)
        public CustomTextView tvFrequency;
        @BindView(R.id.tv_times)
        public CustomTextView tvTimes;
        @BindView(R.id.tv_from_date)
        public CustomTextView tvFromDate;
        @BindView(R.id.tv_to_date)
        public CustomTextView tvToDate;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
