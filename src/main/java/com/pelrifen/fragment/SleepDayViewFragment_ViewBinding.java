/*
 * Connects SleepDayViewFragment's annotated view fields to views in its inflated layout, and
 * clears those fields again on unbind.
 */
package com.pelrifen.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class SleepDayViewFragment_ViewBinding implements Unbinder {
  public SleepDayViewFragment target;

  @UiThread
  public SleepDayViewFragment_ViewBinding(SleepDayViewFragment target, View source) {
    this.target = target;

    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    target.toolbarIvNavigation = Utils.findRequiredViewAsType(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", CustomTextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SleepDayViewFragment target = this.target;
    // target is cleared first, so a second unbind fails here instead of nulling the fields twice;
    // the fields are then dropped so the fragment no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;
    target.tvNoData = null;
    target.llParent = null;
    target.recyclerview = null;
  }
}
