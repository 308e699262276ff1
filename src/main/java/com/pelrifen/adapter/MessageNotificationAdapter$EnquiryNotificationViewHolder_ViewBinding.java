/*
 * Binds the four text views and the card container of a
 * MessageNotificationAdapter.EnquiryNotificationViewHolder to the views of one inflated row, and
 * releases them in unbind.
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

public class MessageNotificationAdapter$EnquiryNotificationViewHolder_ViewBinding implements Unbinder {
  public MessageNotificationAdapter.EnquiryNotificationViewHolder target;

  @UiThread
  public MessageNotificationAdapter$EnquiryNotificationViewHolder_ViewBinding(
      MessageNotificationAdapter.EnquiryNotificationViewHolder target, View source) {
    this.target = target;

    // Each view must exist under source with the stated class. A missing id or a wrong class
    // throws IllegalStateException, whose message uses the quoted field name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvDrName = Utils.findRequiredViewAsType(source, R.id.tv_dr_name, "field 'tvDrName'", CustomTextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", CustomTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CustomTextView.class);
    // The container is checked as a CardView, so the layout's ll_parent view must be one.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotificationAdapter.EnquiryNotificationViewHolder target = this.target;
    // Guards against a second unbind: the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDrName = null;
    target.tvPatientName = null;
    target.tvTime = null;
    target.llParent = null;
  }
}
