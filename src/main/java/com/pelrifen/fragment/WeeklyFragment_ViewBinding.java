/*
 * Fills WeeklyFragment's recycler view and its two arrow image fields from the inflated layout,
 * and sends clicks on ll_previous and ll_next to onViewClicked. Every lookup uses ButterKnife's
 * required variants, so a layout missing any of these ids throws when binding. unbind clears the
 * fields and removes both click listeners.
 */
package com.pelrifen.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pelrifen.R;

public class WeeklyFragment_ViewBinding implements Unbinder {
  public WeeklyFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  public View llPrevious;

  public View llNext;

  @UiThread
  public WeeklyFragment_ViewBinding(final WeeklyFragment target, View source) {
    this.target = target;

    View view;
    target.rvAppointment = Utils.findRequiredViewAsType(source, R.id.rv_appointment, "field 'rvAppointment'", XRecyclerView.class);
    target.imgPrevious = Utils.findRequiredViewAsType(source, R.id.img_previous, "field 'imgPrevious'", AppCompatImageView.class);
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_previous, "method 'onViewClicked'");
    llPrevious = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before its posted
    // re-enable has run, so a quick double tap moves the range only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next, "method 'onViewClicked'");
    llNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeklyFragment target = this.target;
    // Unbinding works only once: target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAppointment = null;
    target.imgPrevious = null;
    target.imgNext = null;

    // Removing the listeners stops later clicks from calling onViewClicked on a fragment whose
    // views have been cleared.
    llPrevious.setOnClickListener(null);
    llPrevious = null;
    llNext.setOnClickListener(null);
    llNext = null;
  }
}
