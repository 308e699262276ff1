/*
 * Attaches the check box and name view of a MembersAdapter.MembersViewHolder to the views of one
 * inflated row, and detaches them in unbind.
 */
package com.pelrifen.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class MembersAdapter$MembersViewHolder_ViewBinding implements Unbinder {
  public MembersAdapter.MembersViewHolder target;

  @UiThread
  public MembersAdapter$MembersViewHolder_ViewBinding(MembersAdapter.MembersViewHolder target,
      View source) {
    this.target = target;

    // The check box must be an AppCompatCheckBox or a subclass of it. Otherwise, or if the id is
    // missing, the lookup throws IllegalStateException naming the field.
    target.cbMember = Utils.findRequiredViewAsType(source, R.id.cb_member, "field 'cbMember'", AppCompatCheckBox.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MembersAdapter.MembersViewHolder target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbMember = null;
    target.tvMemberName = null;
  }
}
