/*
 * Connects a GroupsAdapter.ArticleViewHolder to the views of one row. The constructor finds six
 * views by id, casts each to its field's type and assigns it. unbind sets all six fields and this
 * binding's target back to null.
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

/**
 * Bindings for the group view holder
 */
public class GroupsAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
  public GroupsAdapter.ArticleViewHolder target;

  @UiThread
  public GroupsAdapter$ArticleViewHolder_ViewBinding(GroupsAdapter.ArticleViewHolder target,
      View source) {
    this.target = target;

    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'ivProfilePic'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", CustomTextView.class);
    // tv_time must exist in the row layout even though GroupsAdapter always hides it, because this
    // lookup is required and throws when the id is missing.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CustomTextView.class);
    target.tvDisplayDate = Utils.findRequiredViewAsType(source, R.id.tv_display_date, "field 'tvDisplayDate'", CustomTextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupsAdapter.ArticleViewHolder target = this.target;
    // Calling unbind twice throws here, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfilePic = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvTime = null;
    target.tvDisplayDate = null;
    target.llParent = null;
  }
}
