/*
 * Sets the five view fields of a SleepWeekViewTimelineAdapter.TimelineViewHolder from its inflated
 * row and clears them on unbind. The holder's ButterKnife.bind call finds this class by name and
 * runs the constructor before the adapter binds any data.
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

public class SleepWeekViewTimelineAdapter$TimelineViewHolder_ViewBinding implements Unbinder {
  public SleepWeekViewTimelineAdapter.TimelineViewHolder target;

  @UiThread
  public SleepWeekViewTimelineAdapter$TimelineViewHolder_ViewBinding(
      SleepWeekViewTimelineAdapter.TimelineViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType throw an
    // IllegalStateException naming the quoted field, so the failure shows when the holder is
    // created.
    target.tvDateTimeline = Utils.findRequiredViewAsType(source, R.id.tv_date_timeline, "field 'tvDateTimeline'", CustomTextView.class);
    target.tvStepsTimeline = Utils.findRequiredViewAsType(source, R.id.tv_steps_timeline, "field 'tvStepsTimeline'", CustomTextView.class);
    target.tvShowGraphDetailsTimeline = Utils.findRequiredViewAsType(source, R.id.tv_show_graph_details_timeline, "field 'tvShowGraphDetailsTimeline'", CustomTextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.ivSmiley = Utils.findRequiredViewAsType(source, R.id.iv_smiley, "field 'ivSmiley'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SleepWeekViewTimelineAdapter.TimelineViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind call throws rather than repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateTimeline = null;
    target.tvStepsTimeline = null;
    target.tvShowGraphDetailsTimeline = null;
    target.llParent = null;
    target.ivSmiley = null;
  }
}
