/*
 * Finds the XRecyclerView with id recyclerview in the inflated layout, stores it in
 * TodaySNotificationsFragment.recyclerview, and clears it again on unbind.
 */
package com.pelrifen.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pelrifen.R;

public class TodaySNotificationsFragment_ViewBinding implements Unbinder {
  public TodaySNotificationsFragment target;

  @UiThread
  public TodaySNotificationsFragment_ViewBinding(TodaySNotificationsFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, naming the field in the message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodaySNotificationsFragment target = this.target;
    // Unbinding works only once: target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
