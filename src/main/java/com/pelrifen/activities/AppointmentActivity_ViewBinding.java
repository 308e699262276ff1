/*
 * Binds the fifteen annotated views of AppointmentActivity under a source view, wires its two
 * clickable ones, and releases them all on unbind. The navigation icon passes the clicked view to
 * onClick, and the confirm text calls the no-argument onViewClicked, both through debouncing
 * listeners. Each lookup fails at bind time if the id is missing or the view has a different type.
 * unbind clears the activity's fields, detaches both listeners and throws if run a second time.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class AppointmentActivity_ViewBinding implements Unbinder {
  public AppointmentActivity target;

  /**
   * Held so unbind can remove the navigation icon's listener; view7f09037a does the same for the
   * confirm text.
   */
  public View view7f090355;

  public View view7f09037a;

  /**
   * Searches from the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  @UiThread
  public AppointmentActivity_ViewBinding(AppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentActivity_ViewBinding(final AppointmentActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    view7f090355 = view;
    // The listener captures the final target, so it keeps the activity reachable until unbind
    // detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These views get no click listener, so unbind only has to null their fields.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvDoctorLable = Utils.findRequiredViewAsType(source, R.id.tv_doctor_lable, "field 'tvDoctorLable'", CustomTextView.class);
    target.tvDoctorValue = Utils.findRequiredViewAsType(source, R.id.tv_doctor_value, "field 'tvDoctorValue'", CustomTextView.class);
    target.tvPatientLable = Utils.findRequiredViewAsType(source, R.id.tv_patient_lable, "field 'tvPatientLable'", CustomTextView.class);
    target.tvPatientValue = Utils.findRequiredViewAsType(source, R.id.tv_patient_value, "field 'tvPatientValue'", CustomTextView.class);
    target.tvStatusLable = Utils.findRequiredViewAsType(source, R.id.tv_status_lable, "field 'tvStatusLable'", CustomTextView.class);
    target.tvStatusValue = Utils.findRequiredViewAsType(source, R.id.tv_status_value, "field 'tvStatusValue'", CustomTextView.class);
    target.tvTimeLable = Utils.findRequiredViewAsType(source, R.id.tv_time_lable, "field 'tvTimeLable'", CustomTextView.class);
    target.tvTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_time_value, "field 'tvTimeValue'", CustomTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", CustomTextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_appointmetn, "field 'tvConfirmAppointmetn' and method 'onViewClicked'");
    target.tvConfirmAppointmetn = Utils.castView(view, R.id.tv_confirm_appointmetn, "field 'tvConfirmAppointmetn'", CustomTextView.class);
    view7f09037a = view;
    // Calls onViewClicked without the view, matching its no-argument signature in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvDoctorLable = null;
    target.tvDoctorValue = null;
    target.tvPatientLable = null;
    target.tvPatientValue = null;
    target.tvStatusLable = null;
    target.tvStatusValue = null;
    target.tvTimeLable = null;
    target.tvTimeValue = null;
    target.tvDate = null;
    target.tvDay = null;
    target.tvConfirmAppointmetn = null;

    view7f090355.setOnClickListener(null);
    view7f090355 = null;
    view7f09037a.setOnClickListener(null);
    view7f09037a = null;
  }
}
