/*
 * Connects the conversation row holder's name, message, date and parent layout fields to the views
 * with those ids in a row. Each view is looked up and cast to its field's type, and a missing id
 * or a wrong type makes the constructor throw. unbind clears the fields and releases the holder,
 * and a second call throws.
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

public class EnquiryConversationListAdapter$EnquiryConversationViewHolder_ViewBinding implements Unbinder {
  public EnquiryConversationListAdapter.EnquiryConversationViewHolder target;

  @UiThread
  public EnquiryConversationListAdapter$EnquiryConversationViewHolder_ViewBinding(
      EnquiryConversationListAdapter.EnquiryConversationViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", CustomTextView.class);
    target.tvConversation = Utils.findRequiredViewAsType(source, R.id.tv_conversation, "field 'tvConversation'", CustomTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", CustomTextView.class);
    target.llParentEnquiryDetails = Utils.findRequiredViewAsType(source, R.id.ll_parent_enquiry_details, "field 'llParentEnquiryDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnquiryConversationListAdapter.EnquiryConversationViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvConversation = null;
    target.tvDate = null;
    target.llParentEnquiryDetails = null;
  }
}
