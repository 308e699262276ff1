/*
 * Connects each view field of a MedicationNotificationAdapter.MeasureNotificationViewHolder to a
 * view inside one inflated row, and later releases those references. The constructor resolves
 * twenty-one ids against the row view and stores each result straight into the holder's public
 * fields. unbind drops the holder reference first and then nulls the same fields. ButterKnife.bind
 * in the holder's constructor looks this class up by the holder's class name and creates it.
 * Creation therefore happens once per holder, before onBindViewHolder reads any field.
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

public class MedicationNotificationAdapter$MeasureNotificationViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public MedicationNotificationAdapter.MeasureNotificationViewHolder target;

  /**
   * Must run on the main thread, as the annotation states. source must be the root of a row whose
   * layout contains every id looked up below.
   */
  @UiThread
  public MedicationNotificationAdapter$MeasureNotificationViewHolder_ViewBinding(MedicationNotificationAdapter.MeasureNotificationViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent under source or the view is not
    // of the requested class. The quoted text names the field in that message, so a layout change
    // that drops an id fails here rather than at first use.
    target.tvMeasureName = Utils.findRequiredViewAsType(source, R.id.tv_measure_name, "field 'tvMeasureName'", CustomTextView.class);
    target.tvDirection = Utils.findRequiredViewAsType(source, R.id.tv_direction, "field 'tvDirection'", CustomTextView.class);
    target.tvFrequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tvFrequency'", CustomTextView.class);
    target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.tv_from_date, "field 'tvFromDate'", CustomTextView.class);
    // Container views are checked as LinearLayout, so the layout must declare these ids on a
    // LinearLayout or a subclass of it.
    target.llFromDate = Utils.findRequiredViewAsType(source, R.id.ll_from_date, "field 'llFromDate'", LinearLayout.class);
    target.tvToDate = Utils.findRequiredViewAsType(source, R.id.tv_to_date, "field 'tvToDate'", CustomTextView.class);
    target.llToDate = Utils.findRequiredViewAsType(source, R.id.ll_to_date, "field 'llToDate'", LinearLayout.class);
    target.tvMonthlyDay = Utils.findRequiredViewAsType(source, R.id.tv_monthly_day, "field 'tvMonthlyDay'", CustomTextView.class);
    target.llMonthly = Utils.findRequiredViewAsType(source, R.id.ll_monthly, "field 'llMonthly'", LinearLayout.class);
    target.tvAnnualDate = Utils.findRequiredViewAsType(source, R.id.tv_annual_date, "field 'tvAnnualDate'", CustomTextView.class);
    target.llAnnual = Utils.findRequiredViewAsType(source, R.id.ll_annual, "field 'llAnnual'", LinearLayout.class);
    target.tvSunday = Utils.findRequiredViewAsType(source, R.id.tv_sunday, "field 'tvSunday'", CustomTextView.class);
    target.tvMonday = Utils.findRequiredViewAsType(source, R.id.tv_monday, "field 'tvMonday'", CustomTextView.class);
    target.tvTuesday = Utils.findRequiredViewAsType(source, R.id.tv_tuesday, "field 'tvTuesday'", CustomTextView.class);
    target.tvWednesday = Utils.findRequiredViewAsType(source, R.id.tv_wednesday, "field 'tvWednesday'", CustomTextView.class);
    target.tvThursday = Utils.findRequiredViewAsType(source, R.id.tv_thursday, "field 'tvThursday'", CustomTextView.class);
    target.tvFriday = Utils.findRequiredViewAsType(source, R.id.tv_friday, "field 'tvFriday'", CustomTextView.class);
    target.tvSaturday = Utils.findRequiredViewAsType(source, R.id.tv_saturday, "field 'tvSaturday'", CustomTextView.class);
    target.llDays = Utils.findRequiredViewAsType(source, R.id.ll_days, "field 'llDays'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CustomTextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call super, per CallSuper, or these fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    MedicationNotificationAdapter.MeasureNotificationViewHolder target = this.target;
    // A second call lands here because the first one already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views. Any read of these
    // fields after this point gets null.
    target.tvMeasureName = null;
    target.tvDirection = null;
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
