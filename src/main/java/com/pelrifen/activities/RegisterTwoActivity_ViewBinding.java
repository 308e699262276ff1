/*
 * Binds RegisterTwoActivity's back and register buttons, six input fields, the terms text and the
 * terms checkbox from a root view. Clicks on both buttons go to the activity's onClick through
 * debounced listeners. The two view fields keep the clicked views so that unbind can detach their
 * listeners. unbind clears every bound field and may run only once.
 */
package com.pelrifen.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class RegisterTwoActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the bindings as already released.
   */
  public RegisterTwoActivity target;

  public View view7f0900a7;

  public View view7f090371;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set before
   * binding.
   */
  @UiThread
  public RegisterTwoActivity_ViewBinding(RegisterTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterTwoActivity_ViewBinding(final RegisterTwoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView throws if its id is not under source, so a layout lacking any of these
    // views fails here instead of later.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", CustomTextView.class);
    view7f090371 = view;
    // Clicks pass through DebouncingOnClickListener, which filters rapid repeat clicks, before
    // reaching target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", CustomTextView.class);
    view7f0900a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These fields are only looked up and typed. Their click handling is left to the activity.
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edtFirstName'", CustomEditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edtLastName'", CustomEditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", CustomEditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", CustomEditText.class);
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edtUsername'", CustomEditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", CustomEditText.class);
    target.tvTermsAndCondition = Utils.findRequiredViewAsType(source, R.id.tv_terms_condition, "field 'tvTermsAndCondition'", CustomTextView.class);
    target.cbTermsAndCondition = Utils.findRequiredViewAsType(source, R.id.cb_terms_condition, "field 'cbTermsAndCondition'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and nulled first, so a second unbind throws IllegalStateException instead
    // of clearing again.
    RegisterTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.btnRegister = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.edtEmail = null;
    target.edtPhone = null;
    target.edtUsername = null;
    target.edPassword = null;
    target.tvTermsAndCondition = null;
    target.cbTermsAndCondition = null;

    // Detaching the listeners stops the views from holding listener objects that reference the
    // activity.
    view7f090371.setOnClickListener(null);
    view7f090371 = null;
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
  }
}
