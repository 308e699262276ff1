/*
 * Assigns MyCalendarFragment's tabs and viewpager fields from its view and nulls them on unbind.
 * The fragment must call unbind at most once.
 */
package com.pelrifen.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelrifen.R;

/**
 * Binds MyCalendarFragment's tabs and pager; there are no listeners to detach.
 */
public class MyCalendarFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is what the repeat-call check tests.
   */
  public MyCalendarFragment target;

  @UiThread
  public MyCalendarFragment_ViewBinding(MyCalendarFragment target, View source) {
    this.target = target;

    // Both lookups throw at bind time if the layout lacks tabs or viewpager or holds another view
    // type there.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewpager = null;
  }
}
