/*
 * Wires MyHealthFragment.onClick to eight views in the inflated layout and removes those listeners
 * again. The constructor finds each view by id, keeps it in its own field and gives it a
 * DebouncingOnClickListener that passes the clicked view to target.onClick, so the fragment
 * chooses the screen from the view id. unbind clears the target, detaches each listener and nulls
 * each stored view.
 */
package com.pelrifen.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrifen.R;

public class MyHealthFragment_ViewBinding implements Unbinder {
  public MyHealthFragment target;

  /**
   * Each of these fields keeps one bound view so that unbind can reach it again to remove its
   * listener.
   */
  public View view2131296767;

  public View view2131296769;

  public View view2131296738;

  public View view2131297235;

  public View view2131297258;

  public View view2131297295;

  public View view2131296681;

  public View view2131297202;

  @UiThread
  public MyHealthFragment_ViewBinding(final MyHealthFragment target, View source) {
    this.target = target;

    View view;
    // The "method 'onClick'" text names the handler in the exception thrown if this id is absent.
    view = Utils.findRequiredView(source, R.id.ll_masures, "method 'onClick'");
    view2131296767 = view;
    // The debouncing listener passes a click to doClick only if no other debounced click has just
    // been handled, so a fast double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view itself is forwarded, because onClick chooses the activity from its id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_medication, "method 'onClick'");
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_care_plan, "method 'onClick'");
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quantity_of_sleep, "method 'onClick'");
    view2131297235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_steps, "method 'onClick'");
    view2131297258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weight, "method 'onClick'");
    view2131297295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // iv_measures and tv_measures are bound last; they share the same case in onClick as
    // ll_masures.
    view = Utils.findRequiredView(source, R.id.iv_measures, "method 'onClick'");
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_measures, "method 'onClick'");
    view2131297202 = view;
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
    // The target check comes before any listener is removed, so a repeated unbind throws without
    // touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Setting a null listener removes the anonymous listener, which holds a reference to the
    // fragment, from a view that may outlive it.
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131297235.setOnClickListener(null);
    view2131297235 = null;
    view2131297258.setOnClickListener(null);
    view2131297258 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
  }
}
