/*
 * Fills each bound field of AllGroupsFragment with the view carrying the matching resource id, and
 * unbind sets them back to null. If a view is missing or has the wrong type, ButterKnife's
 * findRequired helpers fail, using the quoted field description in their message.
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

public class AllGroupsFragment_ViewBinding implements Unbinder {
  public AllGroupsFragment target;

  @UiThread
  public AllGroupsFragment_ViewBinding(AllGroupsFragment target, View source) {
    this.target = target;

    target.imgPrevious = Utils.findRequiredViewAsType(source, R.id.img_previous, "field 'imgPrevious'", AppCompatImageView.class);
    target.llPrevious = Utils.findRequiredViewAsType(source, R.id.ll_previous, "field 'llPrevious'", LinearLayout.class);
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", AppCompatImageView.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    // viewLine is typed as a plain View, so it is fetched without a type check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rvArticles = Utils.findRequiredViewAsType(source, R.id.rv_articles, "field 'rvArticles'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", CustomTextView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", CustomTextView.class);
  }

  /**
   * Clearing this.target before nulling the fields means any repeated call sees null and throws
   * IllegalStateException rather than clearing the fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    AllGroupsFragment target = this.target;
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
