/*
 * Connects SleepGraphActivity's chart, toolbar and legend fields to views under a source view and
 * routes clicks on the navigation icon to the activity's onClick. unbind nulls those fields and
 * detaches the listener, and it may be called only once.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class SleepGraphActivity_ViewBinding implements Unbinder {
  public SleepGraphActivity target;

  /**
   * Keeps the navigation icon so its listener can be removed after the activity's field is nulled.
   */
  public View view7f090355;

  @UiThread
  public SleepGraphActivity_ViewBinding(SleepGraphActivity target) {
    // Lookups start at the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SleepGraphActivity_ViewBinding(final SleepGraphActivity target, View source) {
    this.target = target;

    View view;
    target.lineChartWeight = Utils.findRequiredViewAsType(source, R.id.line_chart_weight, "field 'lineChartWeight'", LineChart.class);
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    // Looked up once because this view backs both a field and the click method.
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    view7f090355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llLegend = Utils.findRequiredViewAsType(source, R.id.ll_legend, "field 'llLegend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SleepGraphActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChartWeight = null;
    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;
    target.llLegend = null;

    // Uses the saved reference because the activity's field was nulled above.
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
  }
}
