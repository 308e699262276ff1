/*
 * Binds the graph screen's chart, title, toolbar and navigation icon into the activity's fields.
 * Taps on the icon go to the activity's onClick, which is passed the tapped view so its switch on
 * id can match it. Each lookup throws if its view is missing or has the wrong type. unbind clears
 * the four fields and the icon's listener, and a second call throws because target is nulled
 * first.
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

import com.github.mikephil.charting.charts.LineChart;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class WeightGraphActivity_ViewBinding implements Unbinder {
  public WeightGraphActivity target;

  /**
   * Kept only so unbind can remove the icon's click listener.
   */
  public View toolbarIvNavigationView;

  @UiThread
  public WeightGraphActivity_ViewBinding(WeightGraphActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeightGraphActivity_ViewBinding(final WeightGraphActivity target, View source) {
    this.target = target;

    target.lineChartWeight = Utils.findRequiredViewAsType(source, R.id.line_chart_weight, "field 'lineChartWeight'", LineChart.class);
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    toolbarIvNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, because onClick chooses its action by the view's id.
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeightGraphActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChartWeight = null;
    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;

    // Removing the listener stops the icon's listener from keeping a reference to the activity
    // after unbind.
    toolbarIvNavigationView.setOnClickListener(null);
    toolbarIvNavigationView = null;
  }
}
