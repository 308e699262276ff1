/*
 * Connects ArticleDetaillActivity's annotated fields to views found under a source view;
 * findRequiredViewAsType fails if an id is missing or has the wrong type. It also wires the
 * navigation icon's click to target.onClick. unbind reverses all of this by clearing every field
 * and the click listener, and it may run only once per instance.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;
import com.nex3z.flowlayout.FlowLayout;

public class ArticleDetaillActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null state is how a repeated unbind is
   * detected.
   */
  public ArticleDetaillActivity target;

  /**
   * Kept so that unbind can remove the click listener from the navigation icon.
   */
  public View view7f090355;

  /**
   * Searches the activity's whole window decor view, so it must run after setContentView or the
   * lookups fail.
   */
  @UiThread
  public ArticleDetaillActivity_ViewBinding(ArticleDetaillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetaillActivity_ViewBinding(final ArticleDetaillActivity target, View source) {
    this.target = target;

    View view;
    target.ivGroupDetail = Utils.findRequiredViewAsType(source, R.id.iv_group_detail, "field 'ivGroupDetail'", AppCompatImageView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", CustomTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvShortDescription = Utils.findRequiredViewAsType(source, R.id.tv_short_description, "field 'tvShortDescription'", CustomTextView.class);
    target.tvLongDescription = Utils.findRequiredViewAsType(source, R.id.tv_long_description, "field 'tvLongDescription'", CustomTextView.class);
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    // The navigation icon is fetched as a plain View first because it serves both the field and
    // the click handler; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    view7f090355 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClick, which
    // finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivAttachment = Utils.findRequiredViewAsType(source, R.id.iv_attachment, "field 'ivAttachment'", AppCompatImageView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", CustomTextView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", CustomTextView.class);
    target.llAuthor = Utils.findRequiredViewAsType(source, R.id.ll_author, "field 'llAuthor'", LinearLayout.class);
    target.flowLayoutDocs = Utils.findRequiredViewAsType(source, R.id.flow_layout_docs, "field 'flowLayoutDocs'", FlowLayout.class);
    target.flowLayoutVideo = Utils.findRequiredViewAsType(source, R.id.flow_layout_video, "field 'flowLayoutVideo'", FlowLayout.class);
    target.llDocument = Utils.findRequiredViewAsType(source, R.id.ll_document, "field 'llDocument'", LinearLayout.class);
    target.flowLayoutSource = Utils.findRequiredViewAsType(source, R.id.flow_layout_source, "field 'flowLayoutSource'", FlowLayout.class);
    target.llSource = Utils.findRequiredViewAsType(source, R.id.ll_source, "field 'llSource'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetaillActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGroupDetail = null;
    target.tvSource = null;
    target.tvTitle = null;
    target.tvShortDescription = null;
    target.tvLongDescription = null;
    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;
    target.ivAttachment = null;
    target.tvVideo = null;
    target.llVideo = null;
    target.tvAuthor = null;
    target.llAuthor = null;
    target.flowLayoutDocs = null;
    target.flowLayoutVideo = null;
    target.llDocument = null;
    target.flowLayoutSource = null;
    target.llSource = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
  }
}
