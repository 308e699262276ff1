/*
 * Binds the care plan list screen's toolbar views, RecyclerView and empty-state text into the
 * activity's fields, and sends navigation icon clicks to the activity's onClick. unbind clears
 * those fields, removes the icon's listener, and throws if called a second time.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class CarePlanListActivity_ViewBinding implements Unbinder {
  public CarePlanListActivity target;

  /**
   * Kept only so that unbind can remove the navigation icon's listener, which holds a reference to
   * the activity.
   */
  public View view7f090355;

  @UiThread
  public CarePlanListActivity_ViewBinding(CarePlanListActivity target) {
    // Searches the whole window's decor view, so it must run after setContentView; a missing id or
    // wrong type throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarePlanListActivity_ViewBinding(final CarePlanListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    view7f090355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvCarePlan = Utils.findRequiredViewAsType(source, R.id.rv_care_plan, "field 'rvCarePlan'", RecyclerView.class);
    target.tvNoResources = Utils.findRequiredViewAsType(source, R.id.tv_no_resources, "field 'tvNoResources'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarePlanListActivity target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;
    target.rvCarePlan = null;
    target.tvNoResources = null;

    // Listener removal comes after the field clearing, and it breaks the listener's captured
    // reference to the activity.
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
  }
}
