/*
 * Binds RegisterOneActivity's back button, next button, code field and a plain view from a root
 * view, and sends clicks on both buttons to the activity's onClick through debounced listeners.
 * The two view fields keep the clicked views so that unbind can detach their listeners. unbind
 * clears every bound field and may run only once.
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

public class RegisterOneActivity_ViewBinding implements Unbinder {
  public RegisterOneActivity target;

  public View view7f090371;

  public View view7f0900a5;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  @UiThread
  public RegisterOneActivity_ViewBinding(RegisterOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterOneActivity_ViewBinding(final RegisterOneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, so a missing view fails at binding
    // time.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", CustomTextView.class);
    view7f090371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", CustomTextView.class);
    view7f0900a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", CustomEditText.class);
    target.viewTemp = Utils.findRequiredView(source, R.id.view_temp, "field 'viewTemp'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and nulled first, so a second unbind throws IllegalStateException.
    RegisterOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.btnNext = null;
    target.edtCode = null;
    target.viewTemp = null;

    // Detaching the listeners stops the views from holding listener objects that reference the
    // activity.
    view7f090371.setOnClickListener(null);
    view7f090371 = null;
    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
  }
}
