/*
 * Fills the five view fields of a SleepDayViewTimelineAdapter.TimelineViewHolder from the inflated
 * row view and nulls them on unbind. The holder's ButterKnife.bind call finds this class by name,
 * so the fields are ready before onBindViewHolder sets any text or images.
 */
package com.pelrifen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class SleepDayViewTimelineAdapter$TimelineViewHolder_ViewBinding implements Unbinder {
  public SleepDayViewTimelineAdapter.TimelineViewHolder target;

  @UiThread
  public SleepDayViewTimelineAdapter$TimelineViewHolder_ViewBinding(
      SleepDayViewTimelineAdapter.TimelineViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent from
    // the row or the view has another type, so a mismatched layout fails as soon as a holder is
    // made.
    target.tvDateTimeline = Utils.findRequiredViewAsType(source, R.id.tv_date_timeline, "field 'tvDateTimeline'", CustomTextView.class);
    target.tvStepsTimeline = Utils.findRequiredViewAsType(source, R.id.tv_steps_timeline, "field 'tvStepsTimeline'", CustomTextView.class);
    target.tvShowGraphDetailsTimeline = Utils.findRequiredViewAsType(source, R.id.tv_show_graph_details_timeline, "field 'tvShowGraphDetailsTimeline'", CustomTextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.ivSmiley = Utils.findRequiredViewAsType(source, R.id.iv_smiley, "field 'ivSmiley'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SleepDayViewTimelineAdapter.TimelineViewHolder target = this.target;
    // Nulling target before the fields makes a repeated unbind call throw rather than silently
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateTimeline = null;
    target.tvStepsTimeline = null;
    target.tvShowGraphDetailsTimeline = null;
    target.llParent = null;
    target.ivSmiley = null;
  }
}
