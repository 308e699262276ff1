/*
 * Looks up the five text views of one measures row inside the given row view and stores them in
 * the holder's public fields, then clears those fields again on unbind. Each lookup goes through
 * ButterKnife's required-view helper, so a missing view or one of another type stops construction
 * with an exception that names the field. One binding instance serves exactly one unbind.
 */
package com.pelrifen.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class MeasuresListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public MeasuresListAdapter.MyViewHolder target;

  @UiThread
  public MeasuresListAdapter$MyViewHolder_ViewBinding(MeasuresListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvFrequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tvFrequency'", CustomTextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", CustomTextView.class);
    target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.tv_from_date, "field 'tvFromDate'", CustomTextView.class);
    target.tvToDate = Utils.findRequiredViewAsType(source, R.id.tv_to_date, "field 'tvToDate'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasuresListAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind each binding at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvFrequency = null;
    target.tvTimes = null;
    target.tvFromDate = null;
    target.tvToDate = null;
  }
}
