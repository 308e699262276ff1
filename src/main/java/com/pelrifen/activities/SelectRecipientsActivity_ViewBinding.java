/*
 * Binds SelectRecipientsActivity's toolbar title, navigation icon, toolbar and done label into its
 * fields, and forwards taps on the navigation icon to the activity's onClick. The decor-view
 * constructor needs the content view to be set already, and any missing or wrongly typed view
 * throws with the field named. unbind nulls the fields, removes the one listener, and throws
 * IllegalStateException if it is called again.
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

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class SelectRecipientsActivity_ViewBinding implements Unbinder {
  public SelectRecipientsActivity target;

  /**
   * Held so unbind can detach the navigation icon's listener.
   */
  public View view7f090355;

  @UiThread
  public SelectRecipientsActivity_ViewBinding(SelectRecipientsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRecipientsActivity_ViewBinding(final SelectRecipientsActivity target, View source) {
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
    // tv_done gets only a typed lookup; no click listener is attached to it here.
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRecipientsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check.
    this.target = null;

    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;
    target.tvDone = null;

    view7f090355.setOnClickListener(null);
    view7f090355 = null;
  }
}
