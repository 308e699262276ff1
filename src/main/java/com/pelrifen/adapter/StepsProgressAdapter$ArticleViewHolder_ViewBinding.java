/*
 * Fills a StepsProgressAdapter.ArticleViewHolder's day label and donut progress view from its
 * inflated row, and nulls them on unbind. The holder's ButterKnife.bind call finds this class by
 * name.
 */
package com.pelrifen.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.library.ui.widget.DonutProgress;
import com.pelrifen.R;

public class StepsProgressAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
  public StepsProgressAdapter.ArticleViewHolder target;

  @UiThread
  public StepsProgressAdapter$ArticleViewHolder_ViewBinding(
      StepsProgressAdapter.ArticleViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing or
    // the view has another type.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", CustomTextView.class);
    target.stepProgress = Utils.findRequiredViewAsType(source, R.id.step_progress, "field 'stepProgress'", DonutProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepsProgressAdapter.ArticleViewHolder target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.stepProgress = null;
  }
}
