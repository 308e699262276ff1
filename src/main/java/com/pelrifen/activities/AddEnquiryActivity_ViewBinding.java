/*
 * Connects AddEnquiryActivity's annotated fields to views found under a given root, and sends
 * clicks on the navigation icon and the save text to the activity's onClick. The one-argument
 * constructor uses the window's decor view as that root. Each lookup fails with the quoted field
 * description if the id is missing or has the wrong type. unbind clears the fields and the two
 * click listeners, and a second call throws.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class AddEnquiryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  public AddEnquiryActivity target;

  /**
   * Kept so that unbind can remove the click listener it set on this view.
   */
  public View toolbarIvNavigationView;

  public View tvSaveView;

  @UiThread
  public AddEnquiryActivity_ViewBinding(AddEnquiryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEnquiryActivity_ViewBinding(final AddEnquiryActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    toolbarIvNavigationView = view;
    // Debouncing drops repeated clicks that arrive in quick succession before passing the click on
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spinnerType = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'spinnerType'", Spinner.class);
    target.edInquiry = Utils.findRequiredViewAsType(source, R.id.ed_inquiry, "field 'edInquiry'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", CustomTextView.class);
    tvSaveView = view;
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
    AddEnquiryActivity target = this.target;
    // Only one unbind is allowed per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;
    target.spinnerType = null;
    target.edInquiry = null;
    target.tvSave = null;

    toolbarIvNavigationView.setOnClickListener(null);
    toolbarIvNavigationView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
