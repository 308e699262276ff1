/*
 * Binds the image, the two text views and the parent layout of a ProgramsAdapter.ProgramViewHolder
 * to the matching ids of a row view, and clears them on unbind. llParent is bound in the holder's
 * constructor, so it exists before ProgramsAdapter attaches its click handler to it.
 */
package com.pelrifen.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class ProgramsAdapter$ProgramViewHolder_ViewBinding implements Unbinder {
  private ProgramsAdapter.ProgramViewHolder target;

  @UiThread
  public ProgramsAdapter$ProgramViewHolder_ViewBinding(ProgramsAdapter.ProgramViewHolder target,
      View source) {
    this.target = target;

    // The type check fails if the layout puts a different image class at this id.
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'ivProfilePic'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", CustomTextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramsAdapter.ProgramViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfilePic = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.llParent = null;
  }
}
