/*
 * Finds the header row's care-time text, toggle button, checkbox and container layout in the given
 * view and stores them in the four public holder fields. unbind nulls them again. A required view
 * that is missing or of the wrong type makes construction throw with the field name.
 */
package com.pelrifen.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class MedicationAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public MedicationAdapter.HeaderViewHolder target;

  @UiThread
  public MedicationAdapter$HeaderViewHolder_ViewBinding(MedicationAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvCareTimeHeader = Utils.findRequiredViewAsType(source, R.id.tv_care_time_header, "field 'tvCareTimeHeader'", CustomTextView.class);
    target.toggleHeader = Utils.findRequiredViewAsType(source, R.id.toggle_header, "field 'toggleHeader'", ToggleButton.class);
    target.chkHeader = Utils.findRequiredViewAsType(source, R.id.chk_header, "field 'chkHeader'", CheckBox.class);
    target.llMedicationHeader = Utils.findRequiredViewAsType(source, R.id.ll_medication_header, "field 'llMedicationHeader'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicationAdapter.HeaderViewHolder target = this.target;
    // Only the first unbind succeeds, because it sets target to null before the later calls check
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCareTimeHeader = null;
    target.toggleHeader = null;
    target.chkHeader = null;
    target.llMedicationHeader = null;
  }
}
