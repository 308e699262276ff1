/*
 * Binds the title text view and parent layout of a group-detail row into a
 * GroupsDetailsAdapter.GroupsDetailsViewHolder. The lookup throws if either id is missing or has
 * the wrong type. unbind releases both views and its holder reference, and it throws if called
 * again after that.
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

public class GroupsDetailsAdapter$GroupsDetailsViewHolder_ViewBinding implements Unbinder {
  public GroupsDetailsAdapter.GroupsDetailsViewHolder target;

  @UiThread
  public GroupsDetailsAdapter$GroupsDetailsViewHolder_ViewBinding(
      GroupsDetailsAdapter.GroupsDetailsViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    // The adapter sets its row click handler on this view, so the row cannot be bound without it.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupsDetailsAdapter.GroupsDetailsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the null check above.
    this.target = null;

    target.tvTitle = null;
    target.llParent = null;
  }
}
