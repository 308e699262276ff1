/*
 * Binds the module row's image, title, description, joined-date label and parent layout into a
 * view holder's fields by view ID, and clears all five again on unbind. Each lookup throws if the
 * layout lacks the ID or the view has another type. unbind nulls target first, so a second call
 * throws rather than repeating.
 */
package com.pelrifen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class ModuleListAdapter$ProgramViewHolder_ViewBinding implements Unbinder {
  public ModuleListAdapter.ProgramViewHolder target;

  @UiThread
  public ModuleListAdapter$ProgramViewHolder_ViewBinding(
      ModuleListAdapter.ProgramViewHolder target, View source) {
    this.target = target;

    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'ivProfilePic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", CustomTextView.class);
    target.tvDateLable = Utils.findRequiredViewAsType(source, R.id.tv_date_lable, "field 'tvDateLable'", CustomTextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps a local reference before nulling the field, so the holder's views can still be cleared
    // below.
    ModuleListAdapter.ProgramViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfilePic = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvDateLable = null;
    target.llParent = null;
  }
}
