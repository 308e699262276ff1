/*
 * Wires ForumsFragment's view fields to views found in an inflated layout and sends taps on the
 * previous and next containers to the fragment's onViewClicked. The constructor does every lookup
 * up front and keeps the two clickable views in fields. unbind must then run exactly once to null
 * the fragment's fields and detach both click listeners.
 */
package com.pelrifen.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class ForumsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which marks the binding as
   * cleared.
   */
  public ForumsFragment target;

  /**
   * Kept only so unbind can remove the click listener from the ll_previous view again.
   */
  public View view7f090210;

  public View view7f090207;

  @UiThread
  public ForumsFragment_ViewBinding(final ForumsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has another class,
    // so a layout change fails at bind time instead of leaving a null field.
    target.imgPrevious = Utils.findRequiredViewAsType(source, R.id.img_previous, "field 'imgPrevious'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_previous, "field 'llPrevious' and method 'onViewClicked'");
    target.llPrevious = Utils.castView(view, R.id.ll_previous, "field 'llPrevious'", LinearLayout.class);
    view7f090210 = view;
    // Both containers share onViewClicked, which tells them apart by the view passed in; the
    // debouncing listener drops a second tap that arrives too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'onViewClicked'");
    target.llNext = Utils.castView(view, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    view7f090207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rvArticles = Utils.findRequiredViewAsType(source, R.id.rv_articles, "field 'rvArticles'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", CustomTextView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumsFragment target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPrevious = null;
    target.llPrevious = null;
    target.imgNext = null;
    target.llNext = null;
    target.viewLine = null;
    target.rvArticles = null;
    target.tvDate = null;
    target.tvNodata = null;

    view7f090210.setOnClickListener(null);
    view7f090210 = null;
    view7f090207.setOnClickListener(null);
    view7f090207 = null;
  }
}
