/*
 * Finds the four views of a care plan row inside the source view and stores them in the holder's
 * public fields; unbind later sets those fields back to null. The constructor keeps the holder so
 * unbind can reach it. Unbind drops that reference before clearing, so calling it a second time
 * throws instead of clearing twice.
 */
package com.pelrifen.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class CarePlanListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public CarePlanListAdapter.MyViewHolder target;

  @UiThread
  public CarePlanListAdapter$MyViewHolder_ViewBinding(CarePlanListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type, and the
    // description string puts the field name in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", CustomTextView.class);
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_expiry_date, "field 'tvExpiryDate'", CustomTextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarePlanListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStartDate = null;
    target.tvExpiryDate = null;
    target.llParent = null;
  }
}
