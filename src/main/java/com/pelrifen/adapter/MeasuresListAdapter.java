/*
 * Shows a list of care-plan measures in a RecyclerView, one row per Measure, with the title and
 * four labelled values. onCreateViewHolder inflates a row layout whose holder fills its view
 * fields through the ButterKnife binding, and onBindViewHolder copies one measure's values into
 * those fields by position. The adapter reads the list it was given on every count and bind. When
 * that list changes, RecyclerView shows the change only after it is notified.
 */
package com.pelrifen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.api.response.base.careplan.Measure;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.text.MessageFormat;
import java.util.List;

public class MeasuresListAdapter extends RecyclerView.Adapter<MeasuresListAdapter.MyViewHolder> {

    /**
     * Must be non-null before the RecyclerView first asks for a count, since getItemCount reads it
     * without a check.
     */
    public List<Measure> mResourceCategoryLists;
    public Context context;

    public MeasuresListAdapter(Context context, List<Measure> resourceCategoryLists) {
        this.context = context;
        this.mResourceCategoryLists = resourceCategoryLists;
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

        public MyViewHolder(View view) {
            super(view);
            // Runs the generated binding for this holder, which assigns the five text view fields
            // or throws if the layout lacks one of them.
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int listPosition) {

        // The position comes from RecyclerView and is below getItemCount, so it indexes the list
        // directly.
        Measure measure = mResourceCategoryLists.get(listPosition);
        viewHolder.tvTitle.setText(measure.getMeasure());
        // MessageFormat formats a numeric argument with the locale's grouping. If the getter
        // returns the number 1234, the text becomes "Frequency: 1,234". A null argument is written
        // as "null".
        viewHolder.tvFrequency.setText(MessageFormat.format("Frequency: {0}", measure.getFrequency()));
        viewHolder.tvTimes.setText(MessageFormat.format("Times: {0}",measure.getTimes()));
        viewHolder.tvFromDate.setText(MessageFormat.format("From Date: {0}",measure.getDateFrom()));
        viewHolder.tvToDate.setText(MessageFormat.format("To Date: {0}",measure.getDateTo()));
    }

    @Override
    public MeasuresListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params to the row
        // without adding it, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_measures_list, parent, false);
        return new MyViewHolder(view);
    }

}
