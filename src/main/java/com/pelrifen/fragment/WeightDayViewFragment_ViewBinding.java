/*
 * Connects the fragment's view fields to views in its inflated layout and later detaches them. The
 * constructor, reached through ButterKnife.bind in onCreateView, looks up each view by id and
 * assigns it to the matching field. unbind clears those fields, which is why the fragment's
 * llParent null check can tell that the view is gone.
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

public class WeightDayViewFragment_ViewBinding implements Unbinder {
  public WeightDayViewFragment target;

  @UiThread
  public WeightDayViewFragment_ViewBinding(WeightDayViewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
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
    WeightDayViewFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call fails with this
    // exception instead of clearing twice.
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
