/*
 * Fills the view fields of an EnquiryListAdapter.EnquiryViewHolder from its row view, and clears
 * them again. The constructor looks up each view by id in source and casts it to the field's type.
 * unbind drops the holder and nulls every field, so it can run only once for each binding.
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

public class EnquiryListAdapter$EnquiryViewHolder_ViewBinding implements Unbinder {
  public EnquiryListAdapter.EnquiryViewHolder target;

  @UiThread
  public EnquiryListAdapter$EnquiryViewHolder_ViewBinding(EnquiryListAdapter.EnquiryViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing from the
    // row or the view has another type, so the row layout must contain all six views.
    target.tvEnquiryType = Utils.findRequiredViewAsType(source, R.id.tv_enquiry_type, "field 'tvEnquiryType'", CustomTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", CustomTextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", CustomTextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'tvContactNumber'", CustomTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", CustomTextView.class);
    target.llParentEnquiry = Utils.findRequiredViewAsType(source, R.id.ll_parent_enquiry, "field 'llParentEnquiry'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    EnquiryListAdapter.EnquiryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEnquiryType = null;
    target.tvName = null;
    target.tvEmail = null;
    target.tvContactNumber = null;
    target.tvDate = null;
    target.llParentEnquiry = null;
  }
}
