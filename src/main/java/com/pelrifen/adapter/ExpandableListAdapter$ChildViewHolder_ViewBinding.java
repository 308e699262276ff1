/*
 * Looks up the child title view by id in the row and stores it in
 * ExpandableListAdapter.ChildViewHolder.tvTitle, then clears it again on unbind. Because target is
 * null once cleared, a second unbind throws.
 */
package com.pelrifen.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class ExpandableListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public ExpandableListAdapter.ChildViewHolder target;

  @UiThread
  public ExpandableListAdapter$ChildViewHolder_ViewBinding(ExpandableListAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_child_title, "field 'tvTitle'", CustomTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ExpandableListAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what marks the binding as cleared for the check above.
    this.target = null;

    target.tvTitle = null;
  }
}
