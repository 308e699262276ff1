/*
 * Connects the contact row holder's five view fields to the views with matching ids inside a row.
 * The constructor looks up each view and casts it to its field's type. unbind clears the fields
 * again, and a second call throws.
 */
package com.pelrifen.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class EcareContactsListAdapter$EnquiryViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the bindings as released.
   */
  public EcareContactsListAdapter.EnquiryViewHolder target;

  @UiThread
  public EcareContactsListAdapter$EnquiryViewHolder_ViewBinding(
      EcareContactsListAdapter.EnquiryViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the row has no view with this id, or if the view
    // has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_display_name, "field 'tvName'", CustomTextView.class);
    target.tvInviteDate = Utils.findRequiredViewAsType(source, R.id.tv_invite_date, "field 'tvInviteDate'", CustomTextView.class);
    target.ivComposeMessage = Utils.findRequiredViewAsType(source, R.id.iv_compose_message, "field 'ivComposeMessage'", AppCompatImageView.class);
    target.ivAddNote = Utils.findRequiredViewAsType(source, R.id.iv_add_note, "field 'ivAddNote'", AppCompatImageView.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'ivProfilePic'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EcareContactsListAdapter.EnquiryViewHolder target = this.target;
    // The target is read into a local before clearing, so the field resets below still reach the
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvInviteDate = null;
    target.ivComposeMessage = null;
    target.ivAddNote = null;
    target.ivProfilePic = null;
  }
}
