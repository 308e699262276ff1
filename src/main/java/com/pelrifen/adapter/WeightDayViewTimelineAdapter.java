/*
 * Shows a list of daily weight entries as timeline rows in a RecyclerView. onCreateViewHolder
 * inflates one row layout, and the holder's constructor binds its views through ButterKnife.
 * onBindViewHolder then fills the date and weight text from the entry at the given position. The
 * context and list given to the constructor are kept by reference and shared by all adapter
 * methods, so the list must not be null.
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

import com.library.api.response.base.weightgoal.Daily;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;
import com.pelrifen.Util.Utils;

import java.util.List;

public class WeightDayViewTimelineAdapter extends RecyclerView.Adapter<WeightDayViewTimelineAdapter.TimelineViewHolder> {
    public List<Daily> userMeasureList;
    public Context context;

    public WeightDayViewTimelineAdapter(Context context, List<Daily> userMeasureList) {
        this.context = context;
        this.userMeasureList = userMeasureList;
    }

    @Override
    public int getItemCount() {
        // The row count is simply the list size; a null list throws here.
        return userMeasureList.size();
    }

    @Override
    public void onBindViewHolder(final TimelineViewHolder holder, final int position) {
        final Daily daily = userMeasureList.get(position);
        // The measure date is turned into a string and handed to the formatter with the
        // year-month-day digit pattern as source and the month-name, day, year pattern as target.
        holder.tvDateTimeline.setText(Utils.changeDateFormatDynamic(String.valueOf(daily.getMeasureDate()), "yyyyMMdd",
                "MMM dd, yyyy"));
        // The weight goes through String.valueOf with no rounding, followed by a space and the
        // localized kg string.
        holder.tvStepsTimeline.setText(String.valueOf(daily.getWeightValue()) + " " + context.getString(R.string.kg));
    }

    @Override
    public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, but attachToRoot is false
        // because RecyclerView attaches the row itself.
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
            // ButterKnife fills the four annotated fields from this row view.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback shape for a graph tap, carrying the row position and that row's measure date
     * string.
     */
    public interface OnGraphClickListener{
        void onGraphClickListener(int position, String measure_date);
    }
    public OnGraphClickListener onGraphClickListener;

}
