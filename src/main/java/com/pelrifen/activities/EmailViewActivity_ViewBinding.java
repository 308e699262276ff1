/*
 * Connects EmailViewActivity's annotated fields and click handler to views in a layout. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it. It
 * also wires the back arrow and the reply icon to target.onClick through debouncing listeners.
 * unbind clears the fields and listeners and may be called only once.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class EmailViewActivity_ViewBinding implements Unbinder {
  public EmailViewActivity target;

  /**
   * Holds the navigation view so unbind can remove its click listener.
   */
  public View view7f090355;

  /**
   * Holds the reply icon view so unbind can remove its click listener.
   */
  public View view7f090187;

  @UiThread
  public EmailViewActivity_ViewBinding(EmailViewActivity target) {
    // With no explicit root, the activity's window decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailViewActivity_ViewBinding(final EmailViewActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    // findRequiredView throws if the id is absent; the quoted text names the field and method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    view7f090355 = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after one it has just handled,
    // so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSender = Utils.findRequiredViewAsType(source, R.id.tv_sender, "field 'tvSender'", CustomTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", CustomTextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.img_reply, "field 'imgReply' and method 'onClick'");
    target.imgReply = Utils.castView(view, R.id.img_reply, "field 'imgReply'", AppCompatImageView.class);
    view7f090187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", CustomTextView.class);
    target.tvMessageBody = Utils.findRequiredViewAsType(source, R.id.tv_message_body, "field 'tvMessageBody'", CustomTextView.class);
    target.tvToLable = Utils.findRequiredViewAsType(source, R.id.tv_to_lable, "field 'tvToLable'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailViewActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;
    target.tvSender = null;
    target.tvDate = null;
    target.tvReceiver = null;
    target.imgReply = null;
    target.tvSubject = null;
    target.tvMessageBody = null;
    target.tvToLable = null;

    // Listeners are removed so the views no longer reach the activity through these handlers.
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
    view7f090187.setOnClickListener(null);
    view7f090187 = null;
  }
}
