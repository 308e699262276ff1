/*
 * Binds ProfessionalListActivity's toolbar title, navigation icon, toolbar, tab layout and view
 * pager from its window by id through ButterKnife. Clicks on the navigation icon are routed to
 * target.onClick through a debouncing listener. unbind clears those five fields and the icon's
 * listener, and throws if called a second time.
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

public class ProfessionalListActivity_ViewBinding implements Unbinder {
  public ProfessionalListActivity target;

  public View toolbarIvNavigationView;

  @UiThread
  public ProfessionalListActivity_ViewBinding(ProfessionalListActivity target) {
    // Searches the activity window's decor view for all ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessionalListActivity_ViewBinding(final ProfessionalListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class makes the lookup throw IllegalStateException naming the
    // field.
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    toolbarIvNavigationView = view;
    // Repeat clicks arriving before the main thread has handled the previous one are dropped
    // before reaching onClick.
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
    ProfessionalListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw.
    this.target = null;

    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;
    target.tabs = null;
    target.viewpager = null;

    // The navigation icon is the only view given a listener, so it is the only view kept for
    // removal.
    toolbarIvNavigationView.setOnClickListener(null);
    toolbarIvNavigationView = null;
  }
}
