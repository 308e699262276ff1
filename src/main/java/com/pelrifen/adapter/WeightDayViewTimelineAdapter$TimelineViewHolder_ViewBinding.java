/*
 * Fills the four view fields of a day-timeline row holder by looking each one up by id in the row
 * view, and clears them again on unbind. Construction binds once per holder. After that, unbind
 * may be called only once, because a second call finds the stored target already null and throws.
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

public class WeightDayViewTimelineAdapter$TimelineViewHolder_ViewBinding implements Unbinder {
    public WeightDayViewTimelineAdapter.TimelineViewHolder target;

    @UiThread
    public WeightDayViewTimelineAdapter$TimelineViewHolder_ViewBinding(WeightDayViewTimelineAdapter.TimelineViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view is of another type; the
        // quoted text names the field in that error.
        target.tvDateTimeline = Utils.findRequiredViewAsType(source, R.id.tv_date_timeline, "field 'tvDateTimeline'", CustomTextView.class);
        target.tvStepsTimeline = Utils.findRequiredViewAsType(source, R.id.tv_steps_timeline, "field 'tvStepsTimeline'", CustomTextView.class);
        target.tvShowGraphDetailsTimeline = Utils.findRequiredViewAsType(source, R.id.tv_show_graph_details_timeline, "field 'tvShowGraphDetailsTimeline'", CustomTextView.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled before the views are cleared, so
        // that any later unbind call hits the null check.
        WeightDayViewTimelineAdapter.TimelineViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDateTimeline = null;
        target.tvStepsTimeline = null;
        target.tvShowGraphDetailsTimeline = null;
        target.llParent = null;
    }
}
