/*
 * Wires the views of ResourceListActivity's layout into its fields and routes taps on the toolbar
 * navigation icon to the activity's onClick; unbind undoes both. The one-argument constructor
 * searches the window's decor view, so the content view must already be set. Each lookup throws an
 * exception naming the field if the id is missing or the view has another type. unbind may run
 * only once, because it clears target first and a second call then throws IllegalStateException.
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

public class ResourceListActivity_ViewBinding implements Unbinder {
  public ResourceListActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's fields have been cleared.
   */
  public View view7f090355;

  @UiThread
  public ResourceListActivity_ViewBinding(ResourceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourceListActivity_ViewBinding(final ResourceListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    view7f090355 = view;
    // ButterKnife's debouncing listener passes accepted taps to doClick, which hands the clicked
    // view to the activity's onClick so one handler can switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvCategoryList = Utils.findRequiredViewAsType(source, R.id.rv_category_list, "field 'rvCategoryList'", RecyclerView.class);
    target.tvNoResources = Utils.findRequiredViewAsType(source, R.id.tv_no_resources, "field 'tvNoResources'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, which is what makes a repeated unbind fail at the
    // null check above.
    this.target = null;

    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;
    target.rvCategoryList = null;
    target.tvNoResources = null;

    view7f090355.setOnClickListener(null);
    view7f090355 = null;
  }
}
