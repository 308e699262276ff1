/*
 * Shows weekly weight averages as timeline rows and reports taps on a row's graph link to a
 * listener. The constructor stores the context, the list by reference and the listener.
 * onCreateViewHolder inflates the shared row layout. onBindViewHolder writes the date and a
 * two-decimal weight, then shows the graph link and wires its click to the listener with that
 * row's position and date.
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

import com.library.api.response.base.weightgoal.Weekly;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.util.List;

public class WeightWeekViewTimelineAdapter extends RecyclerView.Adapter<WeightWeekViewTimelineAdapter.TimelineViewHolder> {
    public List<Weekly> userMeasureList;
    public Context context;

    public WeightWeekViewTimelineAdapter(Context context, List<Weekly> userMeasureList, OnGraphClickListener onGraphClickListener) {
        this.context = context;
        this.userMeasureList = userMeasureList;
        // The listener is only read inside row clicks, so passing null fails only when a graph
        // link is tapped.
        this.onGraphClickListener = onGraphClickListener;
    }

    @Override
    public int getItemCount() {
        return userMeasureList.size();
    }

    @Override
    public void onBindViewHolder(final TimelineViewHolder holder, final int position) {
        final Weekly userMeasure = userMeasureList.get(position);
        // The weekly date string is shown exactly as received, with no reformatting.
        holder.tvDateTimeline.setText(userMeasure.getMeasureDate());
        // The weight is boxed as a Double and formatted to two decimals in the default locale, so
        // 72.456 shows as 72.46 followed by the kg text; some locales use a comma separator.
        holder.tvStepsTimeline.setText(String.format("%.2f", Double.valueOf(userMeasure.getWeightValue())) + " " + context.getString(R.string.kg));
        // Visibility is set on every bind because holders are reused between rows.
        holder.tvShowGraphDetailsTimeline.setVisibility(View.VISIBLE);
        // A fresh click listener per bind captures this row's position and entry, replacing the
        // one from the holder's previous row.
        holder.tvShowGraphDetailsTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGraphClickListener.onGraphClickListener(position, userMeasure.getMeasureDate());
            }
        });
    }

    @Override
    public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot stays false since RecyclerView adds the row to the parent itself.
        return new TimelineViewHolder(LayoutInflater.from(context).inflate(R.layout.row_weight_timeline, parent, false));
    }

    public class TimelineViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date_timeline)
        public CustomTextView tvDateTimeline;
        @BindView(R.id.tv_steps_timeline)
        public CustomTextView tvStepsTimeline;
        @BindView(R.id.tv_show_graph_details_timeline)
        public CustomTextView tvShowGraphDetailsTimeline;
        @BindView(R.id.ll_parent)
        public LinearLayout llParent;
        public TimelineViewHolder(View itemView) {
            super(itemView);
            // Binding here fills the annotated view fields before any onBindViewHolder call uses
            // them.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnGraphClickListener{
        void onGraphClickListener(int position, String measure_date);
    }
    public OnGraphClickListener onGraphClickListener;

}
