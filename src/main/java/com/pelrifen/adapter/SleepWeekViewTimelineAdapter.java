/*
 * Shows one row per SleepWeekly entry in a week-view sleep timeline. Each row has its date text, a
 * label and smiley from its sleep value, and a visible link that opens graph details. Each bind
 * attaches a click handler that passes the row's position and measure date to the listener given
 * to the constructor. Rows reuse the row_sleep_timeline layout and are bound through ButterKnife
 * in the holder.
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

import com.library.api.response.base.sleepgoal.SleepWeekly;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.util.List;

public class SleepWeekViewTimelineAdapter extends RecyclerView.Adapter<SleepWeekViewTimelineAdapter.TimelineViewHolder> {

    public Context context;
    public List<SleepWeekly> userMeasureList;
    /**
     * The listener is called without a null check on each click, so the constructor must be given
     * a non-null listener.
     */
    public OnGraphClickListener onGraphClickListener;

    public SleepWeekViewTimelineAdapter(Context context, List<SleepWeekly> userMeasureList, OnGraphClickListener onGraphClickListener) {
        this.context = context;
        this.userMeasureList = userMeasureList;
        this.onGraphClickListener = onGraphClickListener;
    }

    @Override
    public int getItemCount() {
        return userMeasureList.size();
    }

    @Override
    public void onBindViewHolder(final TimelineViewHolder holder, final int position) {

        final SleepWeekly userMeasure = userMeasureList.get(position);
        // The measure date is already a string here and is shown as it is. The day adapter, by
        // contrast, reformats a numeric date.
        holder.tvDateTimeline.setText(userMeasure.getMeasureDate());
        // Values 1 to 5 select terrible through great with the matching smiley; for example, 2
        // gives the bad text and bad_selected. Other values touch neither view, so a reused row
        // keeps its earlier label and image.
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
        // The handler is replaced on every bind and captures this bind's position and entry, so a
        // recycled row reports the entry it now shows and not an earlier one.
        holder.tvShowGraphDetailsTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGraphClickListener.onGraphClickListener( position, userMeasure.getMeasureDate());
            }
        });
        holder.tvShowGraphDetailsTimeline.setVisibility(View.VISIBLE);
    }

    @Override
    public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        return new TimelineViewHolder(LayoutInflater.from(context).inflate(R.layout.row_sleep_timeline, parent, false));
    }

    public interface OnGraphClickListener {
        void onGraphClickListener(int position, String date);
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
