/*
 * Binds the seven views of an inbox row to the matching fields of an InboxAdapter.InboxViewHolder,
 * and later clears them. The constructor looks up each view in source by resource id and stores it
 * on the target. unbind nulls those same fields and drops the target, so a binding can be unbound
 * only once.
 */
package com.pelrifen.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.library.ui.widget.UTCircleImageView;
import com.pelrifen.R;

public class InboxAdapter$InboxViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind. Null afterwards marks the binding as cleared.
   */
  public InboxAdapter.InboxViewHolder target;

  @UiThread
  public InboxAdapter$InboxViewHolder_ViewBinding(InboxAdapter.InboxViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another class.
    // The quoted text names the field in that error.
    target.ivProfileInbox = Utils.findRequiredViewAsType(source, R.id.iv_profile_inbox, "field 'ivProfileInbox'", UTCircleImageView.class);
    target.tvFromInbox = Utils.findRequiredViewAsType(source, R.id.tv_from_inbox, "field 'tvFromInbox'", CustomTextView.class);
    target.tvConversationInbox = Utils.findRequiredViewAsType(source, R.id.tv_conversation_inbox, "field 'tvConversationInbox'", CustomTextView.class);
    target.tvSubjectInbox = Utils.findRequiredViewAsType(source, R.id.tv_subject_inbox, "field 'tvSubjectInbox'", CustomTextView.class);
    target.tvMessageInbox = Utils.findRequiredViewAsType(source, R.id.tv_message_inbox, "field 'tvMessageInbox'", CustomTextView.class);
    target.tvTimestampInbox = Utils.findRequiredViewAsType(source, R.id.tv_timestamp_inbox, "field 'tvTimestampInbox'", CustomTextView.class);
    target.llParentInbox = Utils.findRequiredViewAsType(source, R.id.ll_parent_inbox, "field 'llParentInbox'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InboxAdapter.InboxViewHolder target = this.target;
    // A second unbind call reaches here with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfileInbox = null;
    target.tvFromInbox = null;
    target.tvConversationInbox = null;
    target.tvSubjectInbox = null;
    target.tvMessageInbox = null;
    target.tvTimestampInbox = null;
    target.llParentInbox = null;
  }
}
