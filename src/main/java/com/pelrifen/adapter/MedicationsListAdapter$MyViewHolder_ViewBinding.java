/*
 * Fills the five text fields of a MedicationsListAdapter.MyViewHolder from the views in one
 * inflated row, and clears them again in unbind. The constructor writes into the holder's public
 * fields. unbind nulls the holder reference before the fields, so a repeated call throws.
 */
package com.pelrifen.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class MedicationsListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public MedicationsListAdapter.MyViewHolder target;

  @UiThread
  public MedicationsListAdapter$MyViewHolder_ViewBinding(MedicationsListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing from source or names a view
    // that is not a CustomTextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvFrequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tvFrequency'", CustomTextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", CustomTextView.class);
    target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.tv_from_date, "field 'tvFromDate'", CustomTextView.class);
    target.tvToDate = Utils.findRequiredViewAsType(source, R.id.tv_to_date, "field 'tvToDate'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicationsListAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvFrequency = null;
    target.tvTimes = null;
    target.tvFromDate = null;
    target.tvToDate = null;
  }
}
