/*
 * Looks up the measures list and the no-notification text in the given view and assigns them to a
 * MeasuresFragment. unbind nulls both fields and throws if the binding was already cleared; no
 * listeners are attached, so nothing else needs detaching.
 */
package com.pelrifen.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class MeasuresFragment_ViewBinding implements Unbinder {
  public MeasuresFragment target;

  @UiThread
  public MeasuresFragment_ViewBinding(MeasuresFragment target, View source) {
    this.target = target;

    target.rvMeasureNotification = Utils.findRequiredViewAsType(source, R.id.rv_measure_notification, "field 'rvMeasureNotification'", RecyclerView.class);
    target.tvNoNotification = Utils.findRequiredViewAsType(source, R.id.tv_no_notification, "field 'tvNoNotification'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasuresFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMeasureNotification = null;
    target.tvNoNotification = null;
  }
}
