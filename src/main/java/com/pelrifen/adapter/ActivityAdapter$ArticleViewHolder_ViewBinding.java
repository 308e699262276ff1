/*
 * Fills the six view fields of an ActivityAdapter row holder from its inflated row and clears them
 * again on unbind. Each lookup is required: if an id is missing from source, construction fails
 * with a message naming the field. unbind nulls the target first, so a second call throws
 * IllegalStateException.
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

public class ActivityAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
  public ActivityAdapter.ArticleViewHolder target;

  @UiThread
  public ActivityAdapter$ArticleViewHolder_ViewBinding(ActivityAdapter.ArticleViewHolder target,
      View source) {
    this.target = target;

    // source is the row view handed to the holder; the quoted field descriptions only feed the
    // failure message.
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'ivProfilePic'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", CustomTextView.class);
    // llParent is the view on which ActivityAdapter sets the row click listener.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CustomTextView.class);
    target.tvDisplayDate = Utils.findRequiredViewAsType(source, R.id.tv_display_date, "field 'tvDisplayDate'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAdapter.ArticleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer references its row views; any later use of them
    // by the adapter would hit null.
    target.ivProfilePic = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.llParent = null;
    target.tvTime = null;
    target.tvDisplayDate = null;
  }
}
