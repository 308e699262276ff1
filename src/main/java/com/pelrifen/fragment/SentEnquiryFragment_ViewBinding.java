/*
 * Binds the recycler view and the empty-state text of a SentEnquiryFragment to its fields from an
 * inflated view, and clears them again on unbind.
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

public class SentEnquiryFragment_ViewBinding implements Unbinder {
  public SentEnquiryFragment target;

  @UiThread
  public SentEnquiryFragment_ViewBinding(SentEnquiryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the layout or holds a view of
    // another type.
    target.rvEnquiry = Utils.findRequiredViewAsType(source, R.id.rv_enquiry, "field 'rvEnquiry'", RecyclerView.class);
    target.tvNoEnquiry = Utils.findRequiredViewAsType(source, R.id.tv_no_enquiry, "field 'tvNoEnquiry'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SentEnquiryFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEnquiry = null;
    target.tvNoEnquiry = null;
  }
}
