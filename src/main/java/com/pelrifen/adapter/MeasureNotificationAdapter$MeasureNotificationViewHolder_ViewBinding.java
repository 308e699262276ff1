/*
 * Binds the twenty views of a measure notification row to the fields of a
 * MeasureNotificationAdapter.MeasureNotificationViewHolder, and clears them on unbind. Apart from
 * name and frequency, the views come as text plus a LinearLayout for the from date, to date,
 * monthly day, annual date and time. They also include seven weekday labels with one days
 * LinearLayout. The adapter shows or hides the monthly, annual and days sections through those
 * layouts. Every lookup requires the id to exist in source with the given class, and unbind can
 * run only once.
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

public class MeasureNotificationAdapter$MeasureNotificationViewHolder_ViewBinding implements Unbinder {
  public MeasureNotificationAdapter.MeasureNotificationViewHolder target;

  @UiThread
  public MeasureNotificationAdapter$MeasureNotificationViewHolder_ViewBinding(
      MeasureNotificationAdapter.MeasureNotificationViewHolder target, View source) {
    this.target = target;

    // Name and frequency have no LinearLayout of their own.
    target.tvMeasureName = Utils.findRequiredViewAsType(source, R.id.tv_measure_name, "field 'tvMeasureName'", CustomTextView.class);
    target.tvFrequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tvFrequency'", CustomTextView.class);
    target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.tv_from_date, "field 'tvFromDate'", CustomTextView.class);
    target.llFromDate = Utils.findRequiredViewAsType(source, R.id.ll_from_date, "field 'llFromDate'", LinearLayout.class);
    target.tvToDate = Utils.findRequiredViewAsType(source, R.id.tv_to_date, "field 'tvToDate'", CustomTextView.class);
    target.llToDate = Utils.findRequiredViewAsType(source, R.id.ll_to_date, "field 'llToDate'", LinearLayout.class);
    target.tvMonthlyDay = Utils.findRequiredViewAsType(source, R.id.tv_monthly_day, "field 'tvMonthlyDay'", CustomTextView.class);
    target.llMonthly = Utils.findRequiredViewAsType(source, R.id.ll_monthly, "field 'llMonthly'", LinearLayout.class);
    target.tvAnnualDate = Utils.findRequiredViewAsType(source, R.id.tv_annual_date, "field 'tvAnnualDate'", CustomTextView.class);
    target.llAnnual = Utils.findRequiredViewAsType(source, R.id.ll_annual, "field 'llAnnual'", LinearLayout.class);
    // The adapter restyles each of the seven weekday labels as on or off. llDays, bound after
    // them, is the layout it shows or hides.
    target.tvSunday = Utils.findRequiredViewAsType(source, R.id.tv_sunday, "field 'tvSunday'", CustomTextView.class);
    target.tvMonday = Utils.findRequiredViewAsType(source, R.id.tv_monday, "field 'tvMonday'", CustomTextView.class);
    target.tvTuesday = Utils.findRequiredViewAsType(source, R.id.tv_tuesday, "field 'tvTuesday'", CustomTextView.class);
    target.tvWednesday = Utils.findRequiredViewAsType(source, R.id.tv_wednesday, "field 'tvWednesday'", CustomTextView.class);
    target.tvThursday = Utils.findRequiredViewAsType(source, R.id.tv_thursday, "field 'tvThursday'", CustomTextView.class);
    target.tvFriday = Utils.findRequiredViewAsType(source, R.id.tv_friday, "field 'tvFriday'", CustomTextView.class);
    target.tvSaturday = Utils.findRequiredViewAsType(source, R.id.tv_saturday, "field 'tvSaturday'", CustomTextView.class);
    target.llDays = Utils.findRequiredViewAsType(source, R.id.ll_days, "field 'llDays'", LinearLayout.class);
    // The adapter sets the time text but never changes llTime.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CustomTextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasureNotificationAdapter.MeasureNotificationViewHolder target = this.target;
    // A repeated unbind finds a null target here and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the holder keeps no view references after unbind.
    target.tvMeasureName = null;
    target.tvFrequency = null;
    target.tvFromDate = null;
    target.llFromDate = null;
    target.tvToDate = null;
    target.llToDate = null;
    target.tvMonthlyDay = null;
    target.llMonthly = null;
    target.tvAnnualDate = null;
    target.llAnnual = null;
    target.tvSunday = null;
    target.tvMonday = null;
    target.tvTuesday = null;
    target.tvWednesday = null;
    target.tvThursday = null;
    target.tvFriday = null;
    target.tvSaturday = null;
    target.llDays = null;
    target.tvTime = null;
    target.llTime = null;
  }
}
