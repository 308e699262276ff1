/*
 * Shows one row per SleepDaily entry in a day-view sleep timeline, with a label and smiley picked
 * from the entry's sleep value and a formatted measure date. Rows are inflated from
 * row_sleep_timeline and bound through ButterKnife in the holder. onBindViewHolder then fills them
 * from userMeasureList at the given position.
 */
package com.pelrifen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.api.response.base.sleepgoal.SleepDaily;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;
import com.pelrifen.Util.Utils;

import java.util.List;

public class SleepDayViewTimelineAdapter extends RecyclerView.Adapter<SleepDayViewTimelineAdapter.TimelineViewHolder> {

    public Context context;
    public List<SleepDaily> userMeasureList;
    public OnGraphClickListener onGraphClickListener;

    public SleepDayViewTimelineAdapter(Context context, List<SleepDaily> userMeasureList) {
        this.context = context;
        this.userMeasureList = userMeasureList;
    }

    @Override
    public int getItemCount() {
        // userMeasureList must be non-null, because it is read directly on each count and each
        // bind.
        return userMeasureList.size();
    }

    @Override
    public void onBindViewHolder(final TimelineViewHolder holder, int position) {

        final SleepDaily userMeasure = userMeasureList.get(position);
        // Sleep values 1 to 5 map in order to terrible, bad, okay, good and great, each with its
        // selected smiley; for example, 4 sets the good text and the good_selected background. Any
        // other value sets neither view, so a recycled row keeps the label and smiley of the entry
        // it showed before.
        if (userMeasure.getSleepValue() == 1) {
            holder.tvStepsTimeline.setText(context.getString(R.string.text_terrible));
            holder.ivSmiley.setBackgroundResource(R.drawable.terrible_selected);
        } else if (userMeasure.getSleepValue() == 2) {
            holder.tvStepsTimeline.setText(context.getString(R.string.text_bad));
            holder.ivSmiley.setBackgroundResource(R.drawable.bad_selected);
        } else if (userMeasure.getSleepValue() == 3) {
            holder.tvStepsTimeline.setText(context.getString(R.string.text_okay));
            holder.ivSmiley.setBackgroundResource(R.drawable.okay_selected);
        } else if (userMeasure.getSleepValue() == 4) {
            holder.tvStepsTimeline.setText(context.getString(R.string.text_good));
            holder.ivSmiley.setBackgroundResource(R.drawable.good_selected);
        } else if (userMeasure.getSleepValue() == 5) {
            holder.tvStepsTimeline.setText(context.getString(R.string.text_great));
            holder.ivSmiley.setBackgroundResource(R.drawable.great_selected);
        }
        // The measure date is turned into its string form, read with the pattern yyyyMMdd and
        // rewritten as abbreviated month, two-digit day and four-digit year. The app's Utils
        // helper does the conversion itself.
        holder.tvDateTimeline.setText(Utils.changeDateFormatDynamic(String.valueOf(userMeasure.getMeasureDate()), "yyyyMMdd", "MMM dd, yyyy"));
    }

    @Override
    public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching, because RecyclerView adds it to the parent
        // itself.
        return new TimelineViewHolder(LayoutInflater.from(context).inflate(R.layout.row_sleep_timeline, parent, false));
    }

    public interface OnGraphClickListener {
        void onGraphClickListener( int position, String date);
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
        @BindView(R.id.iv_smiley)
        public ImageView ivSmiley;

        public TimelineViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
