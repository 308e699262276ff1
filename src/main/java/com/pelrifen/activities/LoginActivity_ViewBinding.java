/*
 * Connects a LoginActivity instance to its views: three fields found by id and three clickable
 * views with debounced listeners. Each clickable view is also kept here, so unbind can detach its
 * listener after the activity's fields are nulled. unbind may run only once.
 */
package com.pelrifen.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

/**
 * Binds LoginActivity's fields. Sign in carries two handlers, onClick and then onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  public LoginActivity target;

  public View btnSigninView;
  public View tvForgotPasswordView;
  public View tvRegisterView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view, so the content view must be set before binding. A missing
    // required id fails the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Kept as a plain View: no cast, and no listener.
    target.viewTemp = Utils.findRequiredView(source, R.id.view_temp, "field 'viewTemp'");
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", CustomEditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_signin, "field 'btnSignin', method 'onClick', and method 'onViewClicked'");
    target.btnSignin = Utils.castView(view, R.id.btn_signin, "field 'btnSignin'", CustomTextView.class);
    btnSigninView = view;
    // One debounced click runs both handlers in sequence. onClick gets the view, then
    // onViewClicked gets nothing, and it runs only if onClick returns normally.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "field 'tvForgotPassword' and method 'onClick'");
    target.tvForgotPassword = Utils.castView(view, R.id.tv_forgot_password, "field 'tvForgotPassword'", CustomTextView.class);
    tvForgotPasswordView = view;
    // The remaining two views share the onClick handler, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", CustomTextView.class);
    tvRegisterView = view;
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
    LoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTemp = null;
    target.edEmail = null;
    target.edPassword = null;
    target.btnSignin = null;
    target.tvForgotPassword = null;
    target.tvRegister = null;

    // Listeners are removed through the saved views, since the activity's fields were nulled just
    // above.
    btnSigninView.setOnClickListener(null);
    btnSigninView = null;
    tvForgotPasswordView.setOnClickListener(null);
    tvForgotPasswordView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
