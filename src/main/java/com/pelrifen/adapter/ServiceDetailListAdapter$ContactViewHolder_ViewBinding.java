/*
 * Populates a ServiceDetailListAdapter.ContactViewHolder's seven view fields by looking up each id
 * in the row's root view, and clears them again on unbind. ButterKnife.bind in the holder's
 * constructor finds this class by the holder's binary name and calls the constructor, so the
 * fields are set before the adapter's onBindViewHolder reads them.
 */
package com.pelrifen.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class ServiceDetailListAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  public ServiceDetailListAdapter.ContactViewHolder target;

  @UiThread
  public ServiceDetailListAdapter$ContactViewHolder_ViewBinding(
      ServiceDetailListAdapter.ContactViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // missing from the inflated layout or the view is of another type, so a layout change fails
    // when the holder is created rather than later in onBindViewHolder.
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'ivProfilePic'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", CustomTextView.class);
    target.tvBookService = Utils.findRequiredViewAsType(source, R.id.tv_book_service, "field 'tvBookService'", CustomTextView.class);
    target.tvMakeInquiry = Utils.findRequiredViewAsType(source, R.id.tv_make_inquiry, "field 'tvMakeInquiry'", CustomTextView.class);
    target.tvMakeInquiryMessage = Utils.findRequiredViewAsType(source, R.id.tv_make_inquiry_message, "field 'tvMakeInquiryMessage'", CustomTextView.class);
    target.tvBookServiceMessage = Utils.findRequiredViewAsType(source, R.id.tv_book_service_message, "field 'tvBookServiceMessage'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDetailListAdapter.ContactViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfilePic = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvBookService = null;
    target.tvMakeInquiry = null;
    target.tvMakeInquiryMessage = null;
    target.tvBookServiceMessage = null;
  }
}
