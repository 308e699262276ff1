/*
 * Connects ProgramDetailActivity's fields to views found under a root view and forwards clicks on
 * the toolbar navigation icon to the activity's onClick. The constructor does the lookups and
 * attaches that one listener. unbind, which may run only once, nulls the fields and detaches the
 * listener.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class ProgramDetailActivity_ViewBinding implements Unbinder {
  public ProgramDetailActivity target;

  /**
   * The navigation icon is kept here so unbind can remove the listener set on it.
   */
  public View view7f090355;

  /**
   * Uses the decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public ProgramDetailActivity_ViewBinding(ProgramDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgramDetailActivity_ViewBinding(final ProgramDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the stated type, and
    // the message names the field.
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    view7f090355 = view;
    // Debounced clicks go to onClick, which checks the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivProgramDetail = Utils.findRequiredViewAsType(source, R.id.iv_program_detail, "field 'ivProgramDetail'", AppCompatImageView.class);
    target.llTitleParent = Utils.findRequiredViewAsType(source, R.id.ll_title_parent, "field 'llTitleParent'", LinearLayout.class);
    target.rvModules = Utils.findRequiredViewAsType(source, R.id.rv_modules, "field 'rvModules'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramDetailActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;
    target.ivProgramDetail = null;
    target.llTitleParent = null;
    target.rvModules = null;
    target.tvNodata = null;

    // The listener refers to the activity, so it is removed to let the view release the activity.
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
  }
}
