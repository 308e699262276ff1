/*
 * Connects an AppNotificationAdapter row holder to its row layout: the constructor finds the five
 * text views and the card container by id and stores them in the holder, and unbind sets them back
 * to null. Each lookup is required, so a missing id makes construction fail with the field named
 * in the message.
 */
package com.pelrifen.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class AppNotificationAdapter$EnquiryNotificationViewHolder_ViewBinding implements Unbinder {
  public AppNotificationAdapter.EnquiryNotificationViewHolder target;

  @UiThread
  public AppNotificationAdapter$EnquiryNotificationViewHolder_ViewBinding(
      AppNotificationAdapter.EnquiryNotificationViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvDrName = Utils.findRequiredViewAsType(source, R.id.tv_dr_name, "field 'tvDrName'", CustomTextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", CustomTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CustomTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", CustomTextView.class);
    // The ll_parent view must be a CardView in row_app_notification for this cast to succeed.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppNotificationAdapter.EnquiryNotificationViewHolder target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDrName = null;
    target.tvPatientName = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.llParent = null;
  }
}
