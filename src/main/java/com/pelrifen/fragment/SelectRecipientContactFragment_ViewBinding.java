/*
 * Assigns SelectRecipientContactFragment's list field from its view and clears it on unbind, which
 * may run only once.
 */
package com.pelrifen.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrifen.R;

/**
 * Binds SelectRecipientContactFragment's recipient list.
 */
public class SelectRecipientContactFragment_ViewBinding implements Unbinder {
  public SelectRecipientContactFragment target;

  @UiThread
  public SelectRecipientContactFragment_ViewBinding(SelectRecipientContactFragment target, View source) {
    this.target = target;

    // Throws at once if the view has no RecyclerView with the id list.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRecipientContactFragment target = this.target;
    // A second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
