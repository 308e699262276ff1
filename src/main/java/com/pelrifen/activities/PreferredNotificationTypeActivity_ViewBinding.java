/*
 * Connects PreferredNotificationTypeActivity's @BindView fields and @OnClick handler to the views
 * in its window through ButterKnife. The constructor looks up each view by id in the source view,
 * casts it to the field's type and assigns it. The toolbar navigation icon, continue and cancel
 * views also get a click listener that forwards to target.onClick. unbind reverses this: it clears
 * the target's fields and detaches those three listeners, and it may be called only once.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class PreferredNotificationTypeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  public PreferredNotificationTypeActivity target;

  /**
   * The three clickable views are kept here so that unbind can still remove their listeners after
   * the target's fields have been nulled.
   */
  public View toolbarIvNavigationView;

  public View tvContinueView;

  public View tvCancelView;

  @UiThread
  public PreferredNotificationTypeActivity_ViewBinding(PreferredNotificationTypeActivity target) {
    // When only an activity is given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreferredNotificationTypeActivity_ViewBinding(final PreferredNotificationTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from the source or
    // the view is not of the given class. The quoted string names the field and handler in that
    // message.
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    toolbarIvNavigationView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has
    // handled the previous one, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Continue is bound the same way as the icon; its onClick path validates input and starts the
    // enroll request.
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onClick'");
    target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", CustomTextView.class);
    tvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", CustomTextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views have no click handler, so they are only looked up, cast and assigned.
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    target.tvLongDescription = Utils.findRequiredViewAsType(source, R.id.tv_long_description, "field 'tvLongDescription'", CustomTextView.class);
    target.rdSms = Utils.findRequiredViewAsType(source, R.id.rd_sms, "field 'rdSms'", RadioButton.class);
    target.rdEmails = Utils.findRequiredViewAsType(source, R.id.rd_emails, "field 'rdEmails'", RadioButton.class);
    target.rdBoth = Utils.findRequiredViewAsType(source, R.id.rd_both, "field 'rdBoth'", RadioButton.class);
    target.rdPersonalPortalOnly = Utils.findRequiredViewAsType(source, R.id.rd_personal_portal_only, "field 'rdPersonalPortalOnly'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", CustomTextView.class);
    target.edMobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'edMobile'", CustomEditText.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", CustomEditText.class);
    target.textinputMobile = Utils.findRequiredViewAsType(source, R.id.textinput_mobile, "field 'textinputMobile'", TextInputLayout.class);
    target.textinputEmail = Utils.findRequiredViewAsType(source, R.id.textinput_email, "field 'textinputEmail'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferredNotificationTypeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;
    target.tvContinue = null;
    target.tvCancel = null;
    target.llBottomLayout = null;
    target.tvLongDescription = null;
    target.rdSms = null;
    target.rdEmails = null;
    target.rdBoth = null;
    target.rdPersonalPortalOnly = null;
    target.radioGroup = null;
    target.tvDescription = null;
    target.edMobile = null;
    target.edEmail = null;
    target.textinputMobile = null;
    target.textinputEmail = null;

    // Listeners are removed through the kept views because the target's matching fields were
    // nulled just above.
    toolbarIvNavigationView.setOnClickListener(null);
    toolbarIvNavigationView = null;
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
