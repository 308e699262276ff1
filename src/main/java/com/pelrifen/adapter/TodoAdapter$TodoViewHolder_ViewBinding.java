package com.pelrifen.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class TodoAdapter$TodoViewHolder_ViewBinding implements Unbinder {
  public TodoAdapter.TodoViewHolder target;

  @UiThread
  public TodoAdapter$TodoViewHolder_ViewBinding(TodoAdapter.TodoViewHolder target, View source) {
    this.target = target;

    // If either id is missing under source or is not a CustomTextView, the lookup throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodoAdapter.TodoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvData = null;
  }
}
