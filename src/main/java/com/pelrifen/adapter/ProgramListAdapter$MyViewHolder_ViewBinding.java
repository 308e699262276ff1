/*
 * Fills the three text fields of a ProgramListAdapter.MyViewHolder from a row view, and sets them
 * back to null on unbind, which may be called only once.
 */
package com.pelrifen.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class ProgramListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProgramListAdapter.MyViewHolder target;

  @UiThread
  public ProgramListAdapter$MyViewHolder_ViewBinding(ProgramListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a CustomTextView, throws at once with the quoted field
    // name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvModule = Utils.findRequiredViewAsType(source, R.id.tv_module, "field 'tvModule'", CustomTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvModule = null;
    target.tvDate = null;
  }
}
