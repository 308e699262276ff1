/*
 * Binds the five views of an article row to the public fields of
 * ArticlestAdapter.ArticleViewHolder, and clears them again. The constructor runs against the
 * inflated row, and unbind may run only once.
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

public class ArticlestAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
  public ArticlestAdapter.ArticleViewHolder target;

  @UiThread
  public ArticlestAdapter$ArticleViewHolder_ViewBinding(
      ArticlestAdapter.ArticleViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another class. A
    // row_articles layout without any of these views therefore fails when the holder is created.
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'ivProfilePic'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", CustomTextView.class);
    target.tvDisplayDate = Utils.findRequiredViewAsType(source, R.id.tv_display_date, "field 'tvDisplayDate'", CustomTextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticlestAdapter.ArticleViewHolder target = this.target;
    // A null target shows unbind already ran, and a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second call hits the check even if field clearing
    // follows.
    this.target = null;

    target.ivProfilePic = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvDisplayDate = null;
    target.llParent = null;
  }
}
