/*
 * Connects SleepTimeLineActivity's annotated fields to the views in its layout and sends clicks on
 * the navigation icon to the activity's onClick. The one-argument constructor searches the
 * window's decor view. Every lookup is required, so a missing id or a view of the wrong type fails
 * during binding rather than later. unbind clears the fields and the click listener, and it can
 * succeed only once.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class SleepTimeLineActivity_ViewBinding implements Unbinder {
  private SleepTimeLineActivity target;

  private View toolbarIvNavigationView;

  @UiThread
  public SleepTimeLineActivity_ViewBinding(SleepTimeLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SleepTimeLineActivity_ViewBinding(final SleepTimeLineActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    // The view is also kept in toolbarIvNavigationView so unbind can still remove its listener
    // after the activity's field has been set to null.
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    toolbarIvNavigationView = view;
    // The debouncing listener filters out rapid repeat taps before passing the click on to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SleepTimeLineActivity target = this.target;
    // The first unbind sets target to null, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;
    target.tabs = null;
    target.viewpager = null;

    toolbarIvNavigationView.setOnClickListener(null);
    toolbarIvNavigationView = null;
  }
}
