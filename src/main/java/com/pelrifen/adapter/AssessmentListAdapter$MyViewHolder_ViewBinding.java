/*
 * Connects the title, nested questions list and date views of an assessment row to
 * AssessmentListAdapter.MyViewHolder's fields, and removes them again. unbind may run only once.
 */
package com.pelrifen.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class AssessmentListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public AssessmentListAdapter.MyViewHolder target;

  @UiThread
  public AssessmentListAdapter$MyViewHolder_ViewBinding(
      AssessmentListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    // The nested RecyclerView must exist in the row layout, or this lookup throws.
    target.rvQuestions = Utils.findRequiredViewAsType(source, R.id.rv_questions, "field 'rvQuestions'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessmentListAdapter.MyViewHolder target = this.target;
    // A second unbind finds target null and throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvQuestions = null;
    target.tvDate = null;
  }
}
