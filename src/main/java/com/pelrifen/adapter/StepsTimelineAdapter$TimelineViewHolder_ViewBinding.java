/*
 * Wires a StepsTimelineAdapter.TimelineViewHolder to the views of one inflated row. The
 * constructor looks up five views in the source view by id and stores each one in the matching
 * holder field, and unbind clears them again. Utils.findRequiredViewAsType fails when a view is
 * absent or has another type, and the quoted field name tells which one. unbind may be called only
 * once; a second call throws because target has already been set to null.
 */
package com.pelrifen.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class StepsTimelineAdapter$TimelineViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    public StepsTimelineAdapter.TimelineViewHolder target;

    @UiThread
    public StepsTimelineAdapter$TimelineViewHolder_ViewBinding(StepsTimelineAdapter.TimelineViewHolder target, View source) {
        this.target = target;

        target.tvDateTimeline = Utils.findRequiredViewAsType(source, R.id.tv_date_timeline, "field 'tvDateTimeline'", CustomTextView.class);
        target.tvStepsTimeline = Utils.findRequiredViewAsType(source, R.id.tv_steps_timeline, "field 'tvStepsTimeline'", CustomTextView.class);
        target.pbTimeline = Utils.findRequiredViewAsType(source, R.id.pb_timeline, "field 'pbTimeline'", RoundCornerProgressBar.class);
        target.tvShowGraphDetailsTimeline = Utils.findRequiredViewAsType(source, R.id.tv_show_graph_details_timeline, "field 'tvShowGraphDetailsTimeline'", CustomTextView.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StepsTimelineAdapter.TimelineViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind call hits the check above.
        this.target = null;

        target.tvDateTimeline = null;
        target.tvStepsTimeline = null;
        target.pbTimeline = null;
        target.tvShowGraphDetailsTimeline = null;
        target.llParent = null;
    }
}
