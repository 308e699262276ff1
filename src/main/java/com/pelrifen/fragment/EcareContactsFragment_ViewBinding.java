/*
 * Connects three views from the inflated layout to EcareContactsFragment's fields and clears them
 * again. The constructor looks up each id as a required view of the expected type, and unbind sets
 * the fields to null and drops the target.
 */
package com.pelrifen.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class EcareContactsFragment_ViewBinding implements Unbinder {
  public EcareContactsFragment target;

  @UiThread
  public EcareContactsFragment_ViewBinding(EcareContactsFragment target, View source) {
    this.target = target;

    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
    target.tvNoEnquiry = Utils.findRequiredViewAsType(source, R.id.tv_no_enquiry, "field 'tvNoEnquiry'", CustomTextView.class);
    target.edSearchContact = Utils.findRequiredViewAsType(source, R.id.ed_search_contact, "field 'edSearchContact'", CustomEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EcareContactsFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContacts = null;
    target.tvNoEnquiry = null;
    target.edSearchContact = null;
  }
}
