/*
 * Binds ComposeMessageActivity's annotated fields and click handlers to views under a root view,
 * and clears them again. The constructor finds each required view by id, assigns it to the
 * matching activity field, and gives two views debounced click listeners that call onClick and
 * onViewClicked. unbind nulls those fields and removes both listeners, and it may run only once.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;
import com.pchmn.materialchips.one.ChipsInput;

public class ComposeMessageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which marks the bindings as cleared.
   */
  public ComposeMessageActivity target;

  /**
   * Holds the toolbar_ivNavigation view so unbind can remove its click listener.
   */
  public View view7f090355;

  /**
   * Holds the img_recipients view so unbind can remove its click listener.
   */
  public View view7f090186;

  @UiThread
  public ComposeMessageActivity_ViewBinding(ComposeMessageActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComposeMessageActivity_ViewBinding(final ComposeMessageActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    // The description string names the field and method and is used in the exception thrown if the
    // view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    view7f090355 = view;
    // Rapid repeat clicks are debounced, so a quick double tap reaches onClick once, which onClick
    // then turns into finish().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mChipsInput = Utils.findRequiredViewAsType(source, R.id.chips_input_to, "field 'mChipsInput'", ChipsInput.class);
    target.scrollParent = Utils.findRequiredViewAsType(source, R.id.scroll_parent, "field 'scrollParent'", NestedScrollView.class);
    target.chkMessage = Utils.findRequiredViewAsType(source, R.id.chk_message, "field 'chkMessage'", CheckBox.class);
    target.chkEmail = Utils.findRequiredViewAsType(source, R.id.chk_email, "field 'chkEmail'", CheckBox.class);
    target.chkSms = Utils.findRequiredViewAsType(source, R.id.chk_sms, "field 'chkSms'", CheckBox.class);
    target.edSubject = Utils.findRequiredViewAsType(source, R.id.ed_subject, "field 'edSubject'", CustomEditText.class);
    target.edBody = Utils.findRequiredViewAsType(source, R.id.ed_body, "field 'edBody'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.img_recipients, "field 'imgRecipients' and method 'onViewClicked'");
    target.imgRecipients = Utils.castView(view, R.id.img_recipients, "field 'imgRecipients'", AppCompatImageView.class);
    view7f090186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.llParentFrom = Utils.findRequiredViewAsType(source, R.id.ll_parent_from, "field 'llParentFrom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComposeMessageActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;
    target.mChipsInput = null;
    target.scrollParent = null;
    target.chkMessage = null;
    target.chkEmail = null;
    target.chkSms = null;
    target.edSubject = null;
    target.edBody = null;
    target.imgRecipients = null;
    target.llParentFrom = null;

    // Removing the listeners stops the views from holding references to the activity after
    // unbinding.
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
  }
}
