/*
 * Links the fragment's view fields to the views with matching ids in an inflated layout and clears
 * them again. The constructor fills all six fields at once, and unbind sets each to null and
 * forgets the fragment.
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

public class SleepWeekViewFragment_ViewBinding implements Unbinder {
  public SleepWeekViewFragment target;

  @UiThread
  public SleepWeekViewFragment_ViewBinding(SleepWeekViewFragment target, View source) {
    this.target = target;

    // ButterKnife throws here when an id is missing from the layout or its view is of another
    // type.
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
    SleepWeekViewFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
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
