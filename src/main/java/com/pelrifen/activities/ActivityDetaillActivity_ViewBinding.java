/*
 * Connects ActivityDetaillActivity's annotated fields to the views in its layout, and its
 * navigation icon click to onClick. The constructor looks up each id under the source view and
 * casts the result to the field's type. It fails when a view is missing or has another type.
 * unbind nulls every field and detaches the click listener, and it may run only once.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;
import com.nex3z.flowlayout.FlowLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class ActivityDetaillActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  public ActivityDetaillActivity target;

  /**
   * Keeps the navigation view so unbind can detach its click listener even after the target's
   * field has been nulled.
   */
  public View view7f090355;

  @UiThread
  public ActivityDetaillActivity_ViewBinding(ActivityDetaillActivity target) {
    // This form searches the activity's whole window, starting from its decor view, so it must run
    // after setContentView, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDetaillActivity_ViewBinding(final ActivityDetaillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is absent
    // or the view has another type. A layout that lacks any of these ids therefore fails at bind
    // time rather than on first use.
    target.ivGroupDetail = Utils.findRequiredViewAsType(source, R.id.iv_group_detail, "field 'ivGroupDetail'", AppCompatImageView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", CustomTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvShortDescription = Utils.findRequiredViewAsType(source, R.id.tv_short_description, "field 'tvShortDescription'", CustomTextView.class);
    target.tvLongDescription = Utils.findRequiredViewAsType(source, R.id.tv_long_description, "field 'tvLongDescription'", CustomTextView.class);
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    // Fetched as a plain View first, because the same view is both cast into the field and given
    // the click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    view7f090355 = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself on the main thread
    // after handling one, so a rapid double tap calls onClick, and so onBackPressed, only once.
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
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.tvAutherLable = Utils.findRequiredViewAsType(source, R.id.tv_auther_lable, "field 'tvAutherLable'", CustomTextView.class);
    target.tvFeesLable = Utils.findRequiredViewAsType(source, R.id.tv_fees_lable, "field 'tvFeesLable'", CustomTextView.class);
    target.tvFees = Utils.findRequiredViewAsType(source, R.id.tv_fees, "field 'tvFees'", CustomTextView.class);
    target.llFees = Utils.findRequiredViewAsType(source, R.id.ll_fees, "field 'llFees'", LinearLayout.class);
    target.llLeader = Utils.findRequiredViewAsType(source, R.id.ll_leader, "field 'llLeader'", LinearLayout.class);
    target.tvLeader = Utils.findRequiredViewAsType(source, R.id.tv_leader, "field 'tvLeader'", CustomTextView.class);
    target.llParticipants = Utils.findRequiredViewAsType(source, R.id.ll_participants, "field 'llParticipants'", LinearLayout.class);
    target.rvParticipants = Utils.findRequiredViewAsType(source, R.id.rvParticipants, "field 'rvParticipants'", RecyclerView.class);
    target.tvDateLable = Utils.findRequiredViewAsType(source, R.id.tv_date_lable, "field 'tvDateLable'", CustomTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", CustomTextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.youtubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youtubePlayerView'", YouTubePlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetaillActivity target = this.target;
    // The target reference is cleared before the fields, so a second call throws here instead of
    // running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any code that touches them
    // after unbind gets null.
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
    target.llGroup = null;
    target.tvAutherLable = null;
    target.tvFeesLable = null;
    target.tvFees = null;
    target.llFees = null;
    target.llLeader = null;
    target.tvLeader = null;
    target.llParticipants = null;
    target.rvParticipants = null;
    target.tvDateLable = null;
    target.tvDate = null;
    target.llDate = null;
    target.youtubePlayerView = null;

    // Removing the listener breaks the link from the view back to the anonymous listener, which
    // holds the target, so the view no longer keeps the activity reachable.
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
  }
}
