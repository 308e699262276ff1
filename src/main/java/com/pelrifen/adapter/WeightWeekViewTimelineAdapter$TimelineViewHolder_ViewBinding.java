/*
 * Fills the four view fields of a week-timeline row holder from the row view by id, and nulls them
 * on unbind. The binding keeps its holder until unbind, which must run at most once; a repeat call
 * throws because the target is gone.
 */
package com.pelrifen.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class WeightWeekViewTimelineAdapter$TimelineViewHolder_ViewBinding implements Unbinder {
    public WeightWeekViewTimelineAdapter.TimelineViewHolder target;

    @UiThread
    public WeightWeekViewTimelineAdapter$TimelineViewHolder_ViewBinding(WeightWeekViewTimelineAdapter.TimelineViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes this lookup throw, with the field name in
        // the message.
        target.tvDateTimeline = Utils.findRequiredViewAsType(source, R.id.tv_date_timeline, "field 'tvDateTimeline'", CustomTextView.class);
        target.tvStepsTimeline = Utils.findRequiredViewAsType(source, R.id.tv_steps_timeline, "field 'tvStepsTimeline'", CustomTextView.class);
        target.tvShowGraphDetailsTimeline = Utils.findRequiredViewAsType(source, R.id.tv_show_graph_details_timeline, "field 'tvShowGraphDetailsTimeline'", CustomTextView.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local and nulling the field first is what lets the null check reject a
        // second unbind.
        WeightWeekViewTimelineAdapter.TimelineViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDateTimeline = null;
        target.tvStepsTimeline = null;
        target.tvShowGraphDetailsTimeline = null;
        target.llParent = null;
    }
}
