/*
 * Connects NavigationActivity's annotated view fields and its click handler to the views in the
 * layout, and disconnects them again. The one-argument constructor searches the window's decor
 * view. The two-argument one looks up each id under the given root and fails if any is missing or
 * of the wrong type. It also routes taps on toolbar_ivNavigation to onClickNavigation through a
 * debouncing listener.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class NavigationActivity_ViewBinding implements Unbinder {
  public NavigationActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's own field has been nulled.
   */
  public View toolbarIvNavigationView;

  @UiThread
  public NavigationActivity_ViewBinding(NavigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbar_ivNavigation' and method 'onClickNavigation'");
    target.toolbar_ivNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbar_ivNavigation'", ImageView.class);
    toolbarIvNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavigation();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'tvTitle'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationActivity target = this.target;
    // Nulling target makes a second unbind throw instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_ivNavigation = null;
    target.tvTitle = null;

    toolbarIvNavigationView.setOnClickListener(null);
    toolbarIvNavigationView = null;
  }
}
