/*
 * Fills a RegNotificationViewHolder's four text fields from its row view and nulls them on unbind,
 * so the holder no longer keeps those views alive. Unbind is allowed once.
 */
package com.pelrifen.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class RegistrationNotificationAdapter$RegNotificationViewHolder_ViewBinding implements Unbinder {
  private RegistrationNotificationAdapter.RegNotificationViewHolder target;

  @UiThread
  public RegistrationNotificationAdapter$RegNotificationViewHolder_ViewBinding(
      RegistrationNotificationAdapter.RegNotificationViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if row_message_notification lacks one of these ids or holds
    // another view type here, so the row must contain all four.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvDrName = Utils.findRequiredViewAsType(source, R.id.tv_dr_name, "field 'tvDrName'", CustomTextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", CustomTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationNotificationAdapter.RegNotificationViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDrName = null;
    target.tvPatientName = null;
    target.tvTime = null;
  }
}
