/*
 * Attaches a ForgotPasswordActivity to its layout's views and detaches it again. The constructor
 * fills viewTemp, edEmail and btnSubmit from the root view and makes submit taps call
 * onViewClicked. unbind nulls those fields, removes the listener and throws if run a second time.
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

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  public ForgotPasswordActivity target;

  public View view7f0900a9;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Searches from the decor view, so the three ids must exist in the content set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.viewTemp = Utils.findRequiredView(source, R.id.view_temp, "field 'viewTemp'");
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", CustomTextView.class);
    // Kept so that unbind can remove the submit button's listener.
    view7f0900a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Nulling target first makes any further unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTemp = null;
    target.edEmail = null;
    target.btnSubmit = null;

    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;
  }
}
