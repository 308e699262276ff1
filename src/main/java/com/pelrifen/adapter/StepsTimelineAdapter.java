/*
 * Shows a list of StepProgressModel entries as timeline rows, each with its date, a step count
 * followed by the localized "steps" string, and a progress bar filled to that count's share of
 * totalSteps. In week view a graph-details link is shown, and tapping it passes the row's position
 * and measure date to OnGraphClickListener. TimelineViewHolder binds its views through ButterKnife
 * when created, and onBindViewHolder fills them from the list entry at the given position. The
 * adapter reads the list it was given directly for both the count and each bind.
 */
package com.pelrifen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;
import com.pelrifen.model.StepProgressModel;

import java.util.List;

public class StepsTimelineAdapter extends RecyclerView.Adapter<StepsTimelineAdapter.TimelineViewHolder> {


    public Context context;
    public List<StepProgressModel> userMeasureList;
    public boolean isWeekView;
    public OnGraphClickListener onGraphClickListener;
    /**
     * Goal treated as 100 percent; the long passed to the constructor is stored as a float for the
     * division below.
     */
    public float totalSteps;

    public StepsTimelineAdapter(Context context, List<StepProgressModel> userMeasureList, boolean isWeekView, OnGraphClickListener onGraphClickListener, long totalSteps) {
        this.context = context;
        this.userMeasureList = userMeasureList;
        this.isWeekView = isWeekView;
        this.onGraphClickListener = onGraphClickListener;
        this.totalSteps = totalSteps;
    }

    @NonNull
    @Override
    public TimelineViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false so RecyclerView attaches the row itself while the parent's layout
        // params still apply.
        View listItem = LayoutInflater.from(context).inflate(R.layout.row_steps_timeline, viewGroup, false);
        TimelineViewHolder viewHolder = new TimelineViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TimelineViewHolder viewHolder, final int position) {

        final StepProgressModel userMeasure = userMeasureList.get(position);

        viewHolder.tvDateTimeline.setText(userMeasure.getMeasure_date());
        viewHolder.tvStepsTimeline.setText(userMeasure.getStep_value() + " " + context.getResources().getString(R.string.steps));
        // The value is a percentage no higher than 100, matching the maximum of 100 set next.
        viewHolder.pbTimeline.setProgress(getStepValueInPercentage(userMeasure.getStep_value()));
        viewHolder.pbTimeline.setMax(100);
        // GONE rather than INVISIBLE, so outside week view the link takes no space in the row.
        viewHolder.tvShowGraphDetailsTimeline.setVisibility(isWeekView ? View.VISIBLE : View.GONE);

        viewHolder.tvShowGraphDetailsTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onGraphClickListener != null) {
                    // Reports the position and date captured when this row was bound; a null
                    // listener makes the tap do nothing.
                    onGraphClickListener.onGraphClickListener(position, userMeasure.getMeasure_date());
                }
            }
        });

    }

    /**
     * Turns a step count into a share of totalSteps in percent. For example, 2500 of 10000 gives
     * 25.0, while 12000 gives 100 because counts at or above the goal are capped. If totalSteps is
     * 0, any count of 0 or more takes the first branch and returns 100.
     */
    private float getStepValueInPercentage(long step_value) {
        if (step_value >= totalSteps) {
            return (float) 100;
        } else {
            return (((float) step_value * 100) / totalSteps);
        }
    }

    @Override
    public int getItemCount() {
        return userMeasureList.size();
    }

    public class TimelineViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date_timeline)
        public CustomTextView tvDateTimeline;

        @BindView(R.id.tv_steps_timeline)
        public CustomTextView tvStepsTimeline;

        @BindView(R.id.pb_timeline)
        public RoundCornerProgressBar pbTimeline;

        @BindView(R.id.tv_show_graph_details_timeline)
        public CustomTextView tvShowGraphDetailsTimeline;

        @BindView(R.id.ll_parent)
        public LinearLayout llParent;

        public TimelineViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for the week-view graph link; it receives the adapter position and the measure date
     * of the tapped row.
     */
    public interface OnGraphClickListener {
        public void onGraphClickListener(int currentPosition, String measure_date);
    }
}
