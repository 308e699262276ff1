/*
 * Looks up the title and frequency text views of a QuestionsListAdapter.MyViewHolder in a row
 * view, and sets them back to null on unbind.
 */
package com.pelrifen.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class QuestionsListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private QuestionsListAdapter.MyViewHolder target;

  @UiThread
  public QuestionsListAdapter$MyViewHolder_ViewBinding(QuestionsListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the row layout as CustomTextView, or the constructor throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvFrequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tvFrequency'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsListAdapter.MyViewHolder target = this.target;
    // This check blocks a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvFrequency = null;
  }
}
