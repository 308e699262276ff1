/*
 * Connects EcareContactDetailActivity to its layout. The constructor finds each view by id under a
 * root view (the window's decor view by default) and stores it in the matching activity field. For
 * the five clickable views it also attaches a click listener that forwards to the activity's
 * onClick, and keeps those views so unbind can detach the listeners later. unbind clears every
 * field it filled; a second call throws IllegalStateException.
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

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class EcareContactDetailActivity_ViewBinding implements Unbinder {

  /**
   * Set to null in unbind, which is how a repeated unbind is detected.
   */
  public EcareContactDetailActivity target;

  /**
   * These five views are held only so unbind can remove the click listeners set in the
   * constructor.
   */
  public View toolbarIvNavigationView;
  public View ivCallView;
  public View ivMsgView;
  public View ivLocationView;
  public View tvSendView;

  @UiThread
  public EcareContactDetailActivity_ViewBinding(EcareContactDetailActivity target) {
    // Searches from the activity's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EcareContactDetailActivity_ViewBinding(final EcareContactDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has a different type.
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    // Clickable views are first found as a plain View so the same reference can be cast into the
    // field and also given the listener.
    View view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    toolbarIvNavigationView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // first, so a rapid double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'ivProfilePic'", RoundedImageView.class);
    target.tvDisplayName = Utils.findRequiredViewAsType(source, R.id.tv_display_name, "field 'tvDisplayName'", CustomTextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", CustomTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", CustomTextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", CustomTextView.class);
    target.tvBirthdate = Utils.findRequiredViewAsType(source, R.id.tv_birthdate, "field 'tvBirthdate'", CustomTextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", CustomTextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", CustomTextView.class);
    target.tvActiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_active_status, "field 'tvActiveStatus'", CustomTextView.class);
    target.tvInviteDate = Utils.findRequiredViewAsType(source, R.id.tv_invite_date, "field 'tvInviteDate'", CustomTextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onClick'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", AppCompatImageView.class);
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onClick'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", AppCompatImageView.class);
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'ivChat'", AppCompatImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.llInviteDate = Utils.findRequiredViewAsType(source, R.id.ll_invite_date, "field 'llInviteDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onClick'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", AppCompatImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", CustomTextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EcareContactDetailActivity target = this.target;
    // Guards against unbinding twice, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;
    target.ivProfilePic = null;
    target.tvDisplayName = null;
    target.tvUserType = null;
    target.tvAddress = null;
    target.tvEmail = null;
    target.tvBirthdate = null;
    target.tvMobile = null;
    target.tvGender = null;
    target.tvActiveStatus = null;
    target.tvInviteDate = null;
    target.ivVideo = null;
    target.ivCall = null;
    target.ivMsg = null;
    target.ivChat = null;
    target.ivDelete = null;
    target.llParent = null;
    target.llInviteDate = null;
    target.ivLocation = null;
    target.tvSend = null;

    // Removing the listeners drops the references from these views back to the activity through
    // the anonymous listener classes.
    toolbarIvNavigationView.setOnClickListener(null);
    toolbarIvNavigationView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
