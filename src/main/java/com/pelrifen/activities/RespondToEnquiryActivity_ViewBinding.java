/*
 * Binds RespondToEnquiryActivity's toolbar views, the recipient and body fields, the three channel
 * radio buttons and the send button into the activity's fields. Taps on the navigation icon and on
 * the send button both go to the activity's onClick. The one-argument constructor searches the
 * window's decor view, so the content view must already be set, and a missing id or a view of
 * another type throws with the field named. unbind clears the fields and both listeners and may be
 * called only once; a second call throws IllegalStateException.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class RespondToEnquiryActivity_ViewBinding implements Unbinder {
  public RespondToEnquiryActivity target;

  /**
   * Navigation icon view, kept so unbind can remove its click listener.
   */
  public View view7f090355;

  /**
   * Send button view, kept so unbind can remove its click listener.
   */
  public View view7f0903dd;

  @UiThread
  public RespondToEnquiryActivity_ViewBinding(RespondToEnquiryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RespondToEnquiryActivity_ViewBinding(final RespondToEnquiryActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    view7f090355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edTo = Utils.findRequiredViewAsType(source, R.id.ed_to, "field 'edTo'", CustomEditText.class);
    target.rbMessage = Utils.findRequiredViewAsType(source, R.id.rb_message, "field 'rbMessage'", RadioButton.class);
    target.rbEmail = Utils.findRequiredViewAsType(source, R.id.rb_email, "field 'rbEmail'", RadioButton.class);
    target.rbSms = Utils.findRequiredViewAsType(source, R.id.rb_sms, "field 'rbSms'", RadioButton.class);
    target.edBody = Utils.findRequiredViewAsType(source, R.id.ed_body, "field 'edBody'", CustomEditText.class);
    // The two clickable views use findRequiredView followed by castView, so the same view is both
    // stored in a field and given a listener; the other views need only a typed lookup.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", CustomTextView.class);
    view7f0903dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RespondToEnquiryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the null check.
    this.target = null;

    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;
    target.edTo = null;
    target.rbMessage = null;
    target.rbEmail = null;
    target.rbSms = null;
    target.edBody = null;
    target.tvSend = null;

    // Listeners are removed from the held views, not from the activity fields, which were already
    // nulled above.
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
    view7f0903dd.setOnClickListener(null);
    view7f0903dd = null;
  }
}
