/*
 * Puts the views of one forum row into a ForumsAdapter.ArticleViewHolder and later releases them.
 * The constructor looks up each view by id and stores it in a public field of the holder. unbind
 * clears those fields and this object's link to the holder, and it works only once.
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
 * Bindings for the forum view holder
 */
public class ForumsAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
  public ForumsAdapter.ArticleViewHolder target;

  @UiThread
  public ForumsAdapter$ArticleViewHolder_ViewBinding(ForumsAdapter.ArticleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the given class,
    // so a bad layout fails here and not later in onBindViewHolder.
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'ivProfilePic'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", CustomTextView.class);
    target.tvDisplayDate = Utils.findRequiredViewAsType(source, R.id.tv_display_date, "field 'tvDisplayDate'", CustomTextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumsAdapter.ArticleViewHolder target = this.target;
    // A second call finds target already null and throws here, so it does not pass without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfilePic = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvDisplayDate = null;
    target.llParent = null;
  }
}
