/*
 * Connects ArticlesFragment to its inflated layout and later undoes that connection. The
 * constructor looks up each view by id in source and throws if one is missing or has the wrong
 * type. It stores each view in the fragment's matching field and routes clicks on both arrow
 * containers to onViewClicked. unbind nulls those fields and removes the two click listeners.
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

public class ArticlesFragment_ViewBinding implements Unbinder {
  private ArticlesFragment target;

  /**
   * The arrow containers are kept here so that unbind can detach their listeners after the
   * fragment's fields are nulled.
   */
  private View llPreviousView;

  private View llNextView;

  @UiThread
  public ArticlesFragment_ViewBinding(final ArticlesFragment target, View source) {
    this.target = target;

    View view;
    target.imgPrevious = Utils.findRequiredViewAsType(source, R.id.img_previous, "field 'imgPrevious'", AppCompatImageView.class);
    // The description names both the field and the method and appears in the exception message if
    // ll_previous is absent.
    view = Utils.findRequiredView(source, R.id.ll_previous, "field 'llPrevious' and method 'onViewClicked'");
    target.llPrevious = Utils.castView(view, R.id.ll_previous, "field 'llPrevious'", LinearLayout.class);
    llPreviousView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap moves the date only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'onViewClicked'");
    target.llNext = Utils.castView(view, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    llNextView = view;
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
    ArticlesFragment target = this.target;
    // A second unbind finds target already null and throws.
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

    // Removing the listeners stops a later click from calling onViewClicked on a fragment whose
    // fields are cleared.
    llPreviousView.setOnClickListener(null);
    llPreviousView = null;
    llNextView.setOnClickListener(null);
    llNextView = null;
  }
}
