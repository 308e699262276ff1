/*
 * Looks up the four text views of a goal row by id and stores them in a
 * GoalsListAdapter.MyViewHolder, and unbind sets them to null again. Each lookup throws if its id
 * is absent or the view is not a CustomTextView. unbind throws if the bindings were already
 * cleared, so it may run at most once per binding.
 */
package com.pelrifen.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class GoalsListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public GoalsListAdapter.MyViewHolder target;

  @UiThread
  public GoalsListAdapter$MyViewHolder_ViewBinding(GoalsListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", CustomTextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", CustomTextView.class);
    target.tvMeasure = Utils.findRequiredViewAsType(source, R.id.tv_measure, "field 'tvMeasure'", CustomTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoalsListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the null check above.
    this.target = null;

    target.tvDescription = null;
    target.tvAction = null;
    target.tvMeasure = null;
    target.tvDate = null;
  }
}
