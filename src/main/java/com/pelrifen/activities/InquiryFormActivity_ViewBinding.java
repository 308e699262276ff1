/*
 * Fills InquiryFormActivity's @BindView fields from views found under a root view and sends clicks
 * on the navigation icon and btn_inquiry to target.onClick through debouncing listeners. unbind
 * then nulls those fields, removes both listeners and drops the activity, and a second unbind
 * throws.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class InquiryFormActivity_ViewBinding implements Unbinder {
  public InquiryFormActivity target;

  /**
   * Navigation icon view, kept so unbind can detach its listener.
   */
  public View view7f090355;

  /**
   * btn_inquiry view, kept for the same reason.
   */
  public View view7f0900a4;

  @UiThread
  public InquiryFormActivity_ViewBinding(InquiryFormActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryFormActivity_ViewBinding(final InquiryFormActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    view7f090355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'ivProfilePic'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", CustomTextView.class);
    target.edInquiry = Utils.findRequiredViewAsType(source, R.id.ed_inquiry, "field 'edInquiry'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_inquiry, "field 'btnInquiry' and method 'onClick'");
    target.btnInquiry = Utils.castView(view, R.id.btn_inquiry, "field 'btnInquiry'", CustomTextView.class);
    view7f0900a4 = view;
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
    InquiryFormActivity target = this.target;
    // The null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;
    target.ivProfilePic = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.edInquiry = null;
    target.btnInquiry = null;

    // Removing the listeners drops the anonymous classes that hold target.
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
  }
}
