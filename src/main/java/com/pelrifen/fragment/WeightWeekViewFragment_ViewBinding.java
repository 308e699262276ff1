/*
 * Connects the fragment's @BindView fields to the views in an inflated layout, and clears them
 * again later. The constructor looks up each id in source with ButterKnife's
 * findRequiredViewAsType, which fails if a view is missing or has the wrong type. unbind sets
 * every bound field and the stored target back to null.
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

public class WeightWeekViewFragment_ViewBinding implements Unbinder {
  public WeightWeekViewFragment target;

  @UiThread
  public WeightWeekViewFragment_ViewBinding(WeightWeekViewFragment target, View source) {
    // The target is kept so that unbind can reach the same fragment.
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
    WeightWeekViewFragment target = this.target;
    // A second call finds the target already null and throws, so each binding can be released only
    // once.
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
