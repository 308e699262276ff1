/*
 * Looks up the views of a GroupsDetaillActivity layout, stores each in one of the activity's
 * public fields, and wires three of them to the activity's onClick. The constructor fills every
 * field and listener in one pass. unbind later undoes the whole pass: it nulls the same fields,
 * detaches the listeners and drops the activity reference. All three listeners forward to the
 * single target.onClick, so that method has to tell the views apart by id. The object is meant to
 * go through one bind and then at most one unbind; a second unbind throws.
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

public class GroupsDetaillActivity_ViewBinding implements Unbinder {
  /**
   * Activity being populated; unbind sets it back to null, and that null is the sign that bindings
   * were already cleared.
   */
  public GroupsDetaillActivity target;

  /**
   * Holds the navigation icon view so unbind can remove the click listener that was attached to
   * it.
   */
  public View view7f090355;

  /**
   * Holds the join-group view so unbind can detach its click listener.
   */
  public View view7f0901fa;

  /**
   * Holds the members view so unbind can detach its click listener.
   */
  public View view7f090205;

  /**
   * Searches from the window's decor view, so the activity's content view has to be set before
   * this runs or the required lookups will not find their views.
   */
  @UiThread
  public GroupsDetaillActivity_ViewBinding(GroupsDetaillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is a required one: with ButterKnife's Utils, a missing id or a view of the wrong
   * class throws an IllegalStateException whose message contains the quoted field description.
   */
  @UiThread
  public GroupsDetaillActivity_ViewBinding(final GroupsDetaillActivity target, View source) {
    this.target = target;

    // Reused scratch variable for the three views that need both a typed field and a click
    // listener.
    View view;
    target.ivGroupDetail = Utils.findRequiredViewAsType(source, R.id.iv_group_detail, "field 'ivGroupDetail'", AppCompatImageView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", CustomTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvShortDescription = Utils.findRequiredViewAsType(source, R.id.tv_short_description, "field 'tvShortDescription'", CustomTextView.class);
    target.tvLongDescription = Utils.findRequiredViewAsType(source, R.id.tv_long_description, "field 'tvLongDescription'", CustomTextView.class);
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    // Found as a plain View first and then cast, because the same untyped view is also needed to
    // attach the listener and fill view7f090355.
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    view7f090355 = view;
    // DebouncingOnClickListener suppresses clicks that repeat in quick succession before passing
    // them to doClick. The anonymous class captures target, so the view keeps the activity
    // reachable until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    target.rvSubGroups = Utils.findRequiredViewAsType(source, R.id.rv_sub_groups, "field 'rvSubGroups'", RecyclerView.class);
    target.tvAutherLable = Utils.findRequiredViewAsType(source, R.id.tv_auther_lable, "field 'tvAutherLable'", CustomTextView.class);
    target.tvDateLable = Utils.findRequiredViewAsType(source, R.id.tv_date_lable, "field 'tvDateLable'", CustomTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", CustomTextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.tvFeesLable = Utils.findRequiredViewAsType(source, R.id.tv_fees_lable, "field 'tvFeesLable'", CustomTextView.class);
    target.tvFees = Utils.findRequiredViewAsType(source, R.id.tv_fees, "field 'tvFees'", CustomTextView.class);
    target.llFees = Utils.findRequiredViewAsType(source, R.id.ll_fees, "field 'llFees'", LinearLayout.class);
    target.tvGroupCreatedBy = Utils.findRequiredViewAsType(source, R.id.tv_group_created_by, "field 'tvGroupCreatedBy'", CustomTextView.class);
    target.llGroupOptions = Utils.findRequiredViewAsType(source, R.id.ll_group_options, "field 'llGroupOptions'", LinearLayout.class);
    target.llSubGroup = Utils.findRequiredViewAsType(source, R.id.ll_sub_group, "field 'llSubGroup'", LinearLayout.class);
    target.rvArticles = Utils.findRequiredViewAsType(source, R.id.rv_articles, "field 'rvArticles'", RecyclerView.class);
    target.llArticles = Utils.findRequiredViewAsType(source, R.id.ll_articles, "field 'llArticles'", LinearLayout.class);
    target.rvBlogs = Utils.findRequiredViewAsType(source, R.id.rv_blogs, "field 'rvBlogs'", RecyclerView.class);
    target.llBlogs = Utils.findRequiredViewAsType(source, R.id.ll_blogs, "field 'llBlogs'", LinearLayout.class);
    target.rvActivities = Utils.findRequiredViewAsType(source, R.id.rv_activities, "field 'rvActivities'", RecyclerView.class);
    target.llActivities = Utils.findRequiredViewAsType(source, R.id.ll_activities, "field 'llActivities'", LinearLayout.class);
    target.llParentJoinMembers = Utils.findRequiredViewAsType(source, R.id.ll_parent_join_members, "field 'llParentJoinMembers'", LinearLayout.class);
    // Same pattern as the navigation icon: cast into llJoinGroup, kept in view7f0901fa, and clicks
    // sent to target.onClick.
    view = Utils.findRequiredView(source, R.id.ll_join_group, "field 'llJoinGroup' and method 'onClick'");
    target.llJoinGroup = Utils.castView(view, R.id.ll_join_group, "field 'llJoinGroup'", LinearLayout.class);
    view7f0901fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Third and last clickable view; it goes into llMembers and view7f090205.
    view = Utils.findRequiredView(source, R.id.ll_members, "field 'llMembers' and method 'onClick'");
    target.llMembers = Utils.castView(view, R.id.ll_members, "field 'llMembers'", LinearLayout.class);
    view7f090205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMembers = Utils.findRequiredViewAsType(source, R.id.tv_members, "field 'tvMembers'", CustomTextView.class);
  }

  /**
   * Subclasses that override this must call super (CallSuper) so that the fields and listeners
   * below are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    GroupsDetaillActivity target = this.target;
    // A second call throws, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding views after unbinding.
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
    target.rvSubGroups = null;
    target.tvAutherLable = null;
    target.tvDateLable = null;
    target.tvDate = null;
    target.llDate = null;
    target.tvFeesLable = null;
    target.tvFees = null;
    target.llFees = null;
    target.tvGroupCreatedBy = null;
    target.llGroupOptions = null;
    target.llSubGroup = null;
    target.rvArticles = null;
    target.llArticles = null;
    target.rvBlogs = null;
    target.llBlogs = null;
    target.rvActivities = null;
    target.llActivities = null;
    target.llParentJoinMembers = null;
    target.llJoinGroup = null;
    target.llMembers = null;
    target.tvMembers = null;

    // Detaching the listeners breaks the view-to-activity link made by the anonymous listeners;
    // the views are then dropped as well.
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
    view7f0901fa.setOnClickListener(null);
    view7f0901fa = null;
    view7f090205.setOnClickListener(null);
    view7f090205 = null;
  }
}
