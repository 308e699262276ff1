/*
 * Binds the two views of ProgramsFragment's layout into its public fields and clears them again on
 * unbind. The constructor throws if either id is missing or has another type. unbind may run only
 * once; a second call throws IllegalStateException because target is already null.
 */
package com.pelrifen.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class ProgramsFragment_ViewBinding implements Unbinder {
  public ProgramsFragment target;

  @UiThread
  public ProgramsFragment_ViewBinding(ProgramsFragment target, View source) {
    this.target = target;

    target.rvPrograms = Utils.findRequiredViewAsType(source, R.id.rv_programs, "field 'rvPrograms'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPrograms = null;
    target.tvNodata = null;
  }
}
