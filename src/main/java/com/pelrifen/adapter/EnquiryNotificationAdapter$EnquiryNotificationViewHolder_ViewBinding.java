/*
 * Fills the four text fields and the CardView field of an
 * EnquiryNotificationAdapter.EnquiryNotificationViewHolder from its row view, and clears them on
 * unbind. Each view is looked up by id in source and cast to the field's type. unbind nulls the
 * target and every field, so a second call throws.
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

public class EnquiryNotificationAdapter$EnquiryNotificationViewHolder_ViewBinding implements Unbinder {
  public EnquiryNotificationAdapter.EnquiryNotificationViewHolder target;

  @UiThread
  public EnquiryNotificationAdapter$EnquiryNotificationViewHolder_ViewBinding(
      EnquiryNotificationAdapter.EnquiryNotificationViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, fails at once with an exception naming the quoted
    // field, so the row layout must hold all five views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvDrName = Utils.findRequiredViewAsType(source, R.id.tv_dr_name, "field 'tvDrName'", CustomTextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", CustomTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CustomTextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", CardView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    EnquiryNotificationAdapter.EnquiryNotificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDrName = null;
    target.tvPatientName = null;
    target.tvTime = null;
    target.llParent = null;
  }
}
