/*
 * Connects TimeAvailibilityActivity's toolbar, resource name, date label, time list and preview
 * button to the layout. Taps on the navigation icon and the preview button go to the activity's
 * onClick through debouncing listeners. The constructor makes the binding from a source view, and
 * unbind undoes it once by clearing the seven fields and detaching both listeners.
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

public class TimeAvailibilityActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value makes any later unbind throw.
   */
  public TimeAvailibilityActivity target;

  /**
   * Clicked views are kept only so that unbind can detach their listeners.
   */
  public View view7f090355;

  public View view7f0900a6;

  @UiThread
  public TimeAvailibilityActivity_ViewBinding(TimeAvailibilityActivity target) {
    // Searches from the decor view, so setContentView must have run first, as it does in the
    // activity's onCreate before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeAvailibilityActivity_ViewBinding(final TimeAvailibilityActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    // A failed lookup raises an exception whose message includes the quoted field and method
    // description.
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
    target.tvRecourceName = Utils.findRequiredViewAsType(source, R.id.tv_recource_name, "field 'tvRecourceName'", CustomTextView.class);
    target.tvAvailableTime = Utils.findRequiredViewAsType(source, R.id.tv_available_time, "field 'tvAvailableTime'", CustomTextView.class);
    target.rvAvailableTime = Utils.findRequiredViewAsType(source, R.id.rv_available_time, "field 'rvAvailableTime'", RecyclerView.class);
    // btnPreview is both bound and wired, so its view is kept in view7f0900a6 for unbind.
    view = Utils.findRequiredView(source, R.id.btn_preview, "field 'btnPreview' and method 'onClick'");
    target.btnPreview = Utils.castView(view, R.id.btn_preview, "field 'btnPreview'", CustomTextView.class);
    view7f0900a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeAvailibilityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;
    target.tvRecourceName = null;
    target.tvAvailableTime = null;
    target.rvAvailableTime = null;
    target.btnPreview = null;

    // The listeners are removed after the fields are cleared; both stored views still hold them
    // until this point.
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
  }
}
