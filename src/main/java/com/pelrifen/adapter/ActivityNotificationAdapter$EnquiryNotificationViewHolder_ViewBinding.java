/*
 * Connects an ActivityNotificationAdapter row holder to its row layout: the constructor finds the
 * five text views and the card container by id and stores them in the holder, and unbind sets them
 * back to null. Every lookup is required, so a row layout lacking one of these ids makes
 * construction fail with the field named in the message.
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

public class ActivityNotificationAdapter$EnquiryNotificationViewHolder_ViewBinding implements Unbinder {
  public ActivityNotificationAdapter.EnquiryNotificationViewHolder target;

  @UiThread
  public ActivityNotificationAdapter$EnquiryNotificationViewHolder_ViewBinding(
      ActivityNotificationAdapter.EnquiryNotificationViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvDrName = Utils.findRequiredViewAsType(source, R.id.tv_dr_name, "field 'tvDrName'", CustomTextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", CustomTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CustomTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", CustomTextView.class);
    // ll_parent is cast to CardView here, so the row layout must use a CardView with that id.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityNotificationAdapter.EnquiryNotificationViewHolder target = this.target;
    // The first unbind nulls target, so a repeated call throws rather than clearing fields twice.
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
