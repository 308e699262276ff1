/*
 * Looks up the day label and the donut progress view in a given source view and stores them in the
 * StepsProgressAdapter's own fields, then nulls both on unbind.
 */
package com.pelrifen.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.library.ui.widget.DonutProgress;
import com.pelrifen.R;

public class StepsProgressAdapter_ViewBinding implements Unbinder {
  public StepsProgressAdapter target;

  @UiThread
  public StepsProgressAdapter_ViewBinding(StepsProgressAdapter target, View source) {
    this.target = target;

    // Throws an IllegalStateException naming the quoted field if the id is missing from source or
    // the view is of another type.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", CustomTextView.class);
    target.stepProgress = Utils.findRequiredViewAsType(source, R.id.step_progress, "field 'stepProgress'", DonutProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepsProgressAdapter target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.stepProgress = null;
  }
}
