/*
 * Connects the six view fields of a ParticipantsAdapter.ViewHolder to the matching child views of
 * a row, and clears them again later. The constructor looks up each id in the source view and
 * checks its widget type. unbind may run only once, and after it the holder's fields are null.
 */
package com.pelrifen.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class ParticipantsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ParticipantsAdapter.ViewHolder target;

  @UiThread
  public ParticipantsAdapter$ViewHolder_ViewBinding(ParticipantsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type, so the row layout must contain all six ids with these widget classes.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
    target.tvCheckInOut = Utils.findRequiredViewAsType(source, R.id.tv_check_in_out, "field 'tvCheckInOut'", CustomTextView.class);
    target.ivCancelAttendant = Utils.findRequiredViewAsType(source, R.id.iv_cancel_attendant, "field 'ivCancelAttendant'", AppCompatImageView.class);
    target.tvAttendantTime = Utils.findRequiredViewAsType(source, R.id.tv_attendant_time, "field 'tvAttendantTime'", CustomTextView.class);
    target.tvExitTime = Utils.findRequiredViewAsType(source, R.id.tv_exit_time, "field 'tvExitTime'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticipantsAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivDelete = null;
    target.tvCheckInOut = null;
    target.ivCancelAttendant = null;
    target.tvAttendantTime = null;
    target.tvExitTime = null;
  }
}
