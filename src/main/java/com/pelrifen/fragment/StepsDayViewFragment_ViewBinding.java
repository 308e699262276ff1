/*
 * Connects the fragment's @BindView fields to views in an inflated layout and releases them again:
 * the constructor looks up each id in source and assigns the view to the matching field, and
 * unbind clears the fields and the stored target.
 */
package com.pelrifen.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class StepsDayViewFragment_ViewBinding implements Unbinder {
  public StepsDayViewFragment target;

  @UiThread
  public StepsDayViewFragment_ViewBinding(StepsDayViewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    target.toolbarIvNavigation = Utils.findRequiredViewAsType(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", CustomTextView.class);
    target.rvStepsTimeline = Utils.findRequiredViewAsType(source, R.id.rv_steps_timeline, "field 'rvStepsTimeline'", RecyclerView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepsDayViewFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;
    target.tvNoData = null;
    target.rvStepsTimeline = null;
    target.llParent = null;
  }
}
