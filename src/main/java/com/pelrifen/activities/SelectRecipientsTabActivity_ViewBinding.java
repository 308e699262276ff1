/*
 * Binds the views of a SelectRecipientsTabActivity layout to the activity's fields and sends
 * clicks on the navigation icon and the done text to the activity's onClick. Each view is looked
 * up by id in one root view. The one-argument constructor uses the activity window's decor view as
 * that root. view7f090355 and view7f090392 hold the two clickable views so unbind can detach their
 * listeners. unbind nulls every bound field and may run only once.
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

public class SelectRecipientsTabActivity_ViewBinding implements Unbinder {
  public SelectRecipientsTabActivity target;

  public View view7f090355;

  public View view7f090392;

  @UiThread
  public SelectRecipientsTabActivity_ViewBinding(SelectRecipientsTabActivity target) {
    // The decor view covers the whole window, so every id below is searched across the full
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRecipientsTabActivity_ViewBinding(final SelectRecipientsTabActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    // findRequiredView throws if the layout has no view with this id, and the description string
    // names the field and method in that error. The view is then cast to ImageView and stored both
    // in the activity and in view7f090355.
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    view7f090355 = view;
    // The debouncing listener makes rapid repeated taps call onClick only once. The navigation
    // icon and tvDone both go through the same onClick method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onClick'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", CustomTextView.class);
    view7f090392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRecipientsTabActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails here and does not touch
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;
    target.tabs = null;
    target.viewpager = null;
    target.tvDone = null;

    // The listeners are removed through the saved views because the activity fields were nulled
    // just above.
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
    view7f090392.setOnClickListener(null);
    view7f090392 = null;
  }
}
