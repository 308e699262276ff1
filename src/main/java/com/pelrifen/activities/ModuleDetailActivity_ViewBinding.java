/*
 * Connects ModuleDetailActivity's annotated fields and click handlers to the views under a given
 * root, and undoes that on unbind. The constructor looks up each view by id, casts it to the
 * field's type and stores it in the activity, and four of those views also get a click listener
 * that calls onClick or onViewClicked. The View references kept in this object let unbind detach
 * those listeners, and unbind also nulls every bound field.
 */
package com.pelrifen.activities;

import android.view.View;
import android.webkit.WebView;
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

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class ModuleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the bindings as cleared.
   */
  public ModuleDetailActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners.
   */
  public View toolbarIvNavigationView;

  public View tvContinueView;

  public View tvCancelView;

  public View btnTermsConditionView;

  /**
   * Uses the window's decor view as the root, so lookups cover the activity's whole content.
   */
  @UiThread
  public ModuleDetailActivity_ViewBinding(ModuleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id throws, with the quoted field and method description in
   * the message.
   */
  @UiThread
  public ModuleDetailActivity_ViewBinding(final ModuleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    // Clickable views are found untyped first, so the same View is cast into the field, stored for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    toolbarIvNavigationView = view;
    // DebouncingOnClickListener drops clicks that come in rapid succession, so a quick double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rdDisagree = Utils.findRequiredViewAsType(source, R.id.rd_disagree, "field 'rdDisagree'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    // Continue, cancel and the terms button all route to onViewClicked, which tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onViewClicked'");
    target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", CustomTextView.class);
    tvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", CustomTextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_terms_condition, "field 'btnTermsCondition' and method 'onViewClicked'");
    target.btnTermsCondition = Utils.castView(view, R.id.btn_terms_condition, "field 'btnTermsCondition'", CustomTextView.class);
    btnTermsConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rdAgree = Utils.findRequiredViewAsType(source, R.id.rd_agree, "field 'rdAgree'", RadioButton.class);
    target.llContinueSection = Utils.findRequiredViewAsType(source, R.id.ll_continue_section, "field 'llContinueSection'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModuleDetailActivity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no view references after unbind.
    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;
    target.rdDisagree = null;
    target.radioGroup = null;
    target.llBottomLayout = null;
    target.tvContinue = null;
    target.tvCancel = null;
    target.webView = null;
    target.btnTermsCondition = null;
    target.rdAgree = null;
    target.llContinueSection = null;

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the activity.
    toolbarIvNavigationView.setOnClickListener(null);
    toolbarIvNavigationView = null;
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    btnTermsConditionView.setOnClickListener(null);
    btnTermsConditionView = null;
  }
}
