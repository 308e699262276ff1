/*
 * Connects GraphActivity's annotated fields and its click handler to the views of a layout and
 * releases them again. The constructor looks up each view by id and assigns it to the target, and
 * it routes clicks on the navigation icon to target.onClick through a debouncing listener. unbind
 * nulls the same fields and removes the listener, and it may run only once.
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

import com.github.mikephil.charting.charts.BarChart;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class GraphActivity_ViewBinding implements Unbinder {
  public GraphActivity target;

  /**
   * Kept so unbind can remove the click listener from the navigation view after the target's
   * fields are cleared.
   */
  public View toolbarIvNavigationView;

  @UiThread
  public GraphActivity_ViewBinding(GraphActivity target) {
    // With no explicit source view, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GraphActivity_ViewBinding(final GraphActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail right away if a view is missing or has the wrong type, instead of
    // leaving a null field.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", BarChart.class);
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    toolbarIvNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GraphActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;

    // Removing the listener drops the view's reference to the activity through the anonymous click
    // handler.
    toolbarIvNavigationView.setOnClickListener(null);
    toolbarIvNavigationView = null;
  }
}
