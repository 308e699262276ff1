/*
 * Finds the five views of a medication detail row (two text views, a toggle button, a checkbox and
 * a linear layout) in the given row view and assigns them to the holder's public fields. unbind
 * sets the same fields back to null. Any required view that is absent or of the wrong type makes
 * the constructor throw with the field's name.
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

public class MedicationAdapter$DetailsViewHolder_ViewBinding implements Unbinder {
  public MedicationAdapter.DetailsViewHolder target;

  @UiThread
  public MedicationAdapter$DetailsViewHolder_ViewBinding(MedicationAdapter.DetailsViewHolder target,
      View source) {
    this.target = target;

    // The string argument only labels the field in the exception message when the lookup fails.
    target.tvMedicationName = Utils.findRequiredViewAsType(source, R.id.tv_medication_name, "field 'tvMedicationName'", CustomTextView.class);
    target.tvCareTime = Utils.findRequiredViewAsType(source, R.id.tv_care_time, "field 'tvCareTime'", CustomTextView.class);
    target.toggleMedicationDetails = Utils.findRequiredViewAsType(source, R.id.toggle_medication_details, "field 'toggleMedicationDetails'", ToggleButton.class);
    target.chkMedicationDetail = Utils.findRequiredViewAsType(source, R.id.chk_medication_detail, "field 'chkMedicationDetail'", CheckBox.class);
    target.llMedicationDetails = Utils.findRequiredViewAsType(source, R.id.ll_medication_details, "field 'llMedicationDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicationAdapter.DetailsViewHolder target = this.target;
    // Clearing target first makes any later unbind on this instance throw instead of silently
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMedicationName = null;
    target.tvCareTime = null;
    target.toggleMedicationDetails = null;
    target.chkMedicationDetail = null;
    target.llMedicationDetails = null;
  }
}
