/*
 * Binds SplashActivity's logo field to the img_app_logo view, taken either from the window's decor
 * view or from a given root view, and clears that field in unbind. The lookup is required, so a
 * missing view or a view of the wrong type fails during binding, and a second call to unbind
 * throws.
 */
package com.pelrifen.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrifen.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.imgAppLogo = Utils.findRequiredViewAsType(source, R.id.img_app_logo, "field 'imgAppLogo'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAppLogo = null;
  }
}
