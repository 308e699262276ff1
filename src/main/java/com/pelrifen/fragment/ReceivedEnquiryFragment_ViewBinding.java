/*
 * Connects ReceivedEnquiryFragment's rvEnquiry and tvNoEnquiry fields to the rv_enquiry and
 * tv_no_enquiry views of the inflated layout. unbind nulls both fields and the target, so a second
 * unbind throws IllegalStateException.
 */
package com.pelrifen.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class ReceivedEnquiryFragment_ViewBinding implements Unbinder {
  public ReceivedEnquiryFragment target;

  @UiThread
  public ReceivedEnquiryFragment_ViewBinding(ReceivedEnquiryFragment target, View source) {
    this.target = target;

    // Each lookup fails if the layout lacks the id or the view has a different type.
    target.rvEnquiry = Utils.findRequiredViewAsType(source, R.id.rv_enquiry, "field 'rvEnquiry'", RecyclerView.class);
    target.tvNoEnquiry = Utils.findRequiredViewAsType(source, R.id.tv_no_enquiry, "field 'tvNoEnquiry'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivedEnquiryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, tvNoEnquiry is null, which is the case ReceivedEnquiryFragment.onNext checks
    // before touching its views.
    target.rvEnquiry = null;
    target.tvNoEnquiry = null;
  }
}
