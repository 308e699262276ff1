/*
 * Connects the title, author, date and container views of a user note row holder to its layout,
 * and nulls them again on unbind. The constructor must finish before the adapter reads the fields.
 * unbind works only once, since it clears the holder reference first and a second call throws.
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

public class UserNotesListAdapter$AppointmentViewHolder_ViewBinding implements Unbinder {
  public UserNotesListAdapter.AppointmentViewHolder target;

  @UiThread
  public UserNotesListAdapter$AppointmentViewHolder_ViewBinding(
      UserNotesListAdapter.AppointmentViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvDrName = Utils.findRequiredViewAsType(source, R.id.tv_dr_name, "field 'tvDrName'", CustomTextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", CustomTextView.class);
    // This id must resolve to a LinearLayout; the adapter sets its background and click listener
    // on it.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserNotesListAdapter.AppointmentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDrName = null;
    target.tvPatientName = null;
    target.llParent = null;
  }
}
