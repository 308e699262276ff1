/*
 * Finds the name, mobile, email and container views of a contact row inside the source view and
 * stores them in the holder's public fields; unbind later sets them back to null. The holder
 * reference is cleared first, so a second unbind throws rather than silently repeating the
 * clearing.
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

public class ContactAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  public ContactAdapter.ContactViewHolder target;

  @UiThread
  public ContactAdapter$ContactViewHolder_ViewBinding(ContactAdapter.ContactViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here at bind time, and the error names the
    // field from the description string, such as tvNameContact.
    target.tvNameContact = Utils.findRequiredViewAsType(source, R.id.tv_name_contact, "field 'tvNameContact'", CustomTextView.class);
    target.tvMobileContact = Utils.findRequiredViewAsType(source, R.id.tv_mobile_contact, "field 'tvMobileContact'", CustomTextView.class);
    target.tvEmailContact = Utils.findRequiredViewAsType(source, R.id.tv_email_contact, "field 'tvEmailContact'", CustomTextView.class);
    target.llParentInbox = Utils.findRequiredViewAsType(source, R.id.ll_parent_inbox, "field 'llParentInbox'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameContact = null;
    target.tvMobileContact = null;
    target.tvEmailContact = null;
    target.llParentInbox = null;
  }
}
