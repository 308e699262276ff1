/*
 * Connects MyGroupsFragment's view fields to views in an inflated layout and later clears them.
 * The constructor looks up each id under the source view and assigns the result to the matching
 * field on the target. unbind nulls the same fields and drops the target, so each binding can be
 * released only once.
 */
package com.pelrifen.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class MyGroupsFragment_ViewBinding implements Unbinder {
  public MyGroupsFragment target;

  @UiThread
  public MyGroupsFragment_ViewBinding(MyGroupsFragment target, View source) {
    this.target = target;

    // A required lookup fails with an exception if the id is missing or the view has another type;
    // the quoted string names the field in that message.
    target.imgPrevious = Utils.findRequiredViewAsType(source, R.id.img_previous, "field 'imgPrevious'", AppCompatImageView.class);
    target.llPrevious = Utils.findRequiredViewAsType(source, R.id.ll_previous, "field 'llPrevious'", LinearLayout.class);
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", AppCompatImageView.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    // viewLine is a plain View, so no type check is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rvArticles = Utils.findRequiredViewAsType(source, R.id.rv_articles, "field 'rvArticles'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", CustomTextView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so its fields can still be cleared after this.target
    // is nulled.
    MyGroupsFragment target = this.target;
    // A null target means unbind has already run, so a repeated call throws instead of doing
    // nothing.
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
  }
}
