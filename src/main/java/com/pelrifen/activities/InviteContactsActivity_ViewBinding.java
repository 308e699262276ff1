/*
 * Connects InviteContactsActivity's annotated fields to views in its layout, and routes taps on
 * the invite text and the toolbar back icon to onViewClicked and onViewClickedBack. The
 * constructor finds and assigns every view, and unbind reverses this, so unbind may run only once
 * after construction.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public class InviteContactsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target means the bindings were already released.
   */
  public InviteContactsActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  public View tvInviteView;

  public View toolbarNavigationView;

  @UiThread
  public InviteContactsActivity_ViewBinding(InviteContactsActivity target) {
    // Searches from the window's decor view, so every bound id must be present somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteContactsActivity_ViewBinding(final InviteContactsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type.
    target.rdIndividual = Utils.findRequiredViewAsType(source, R.id.rd_individual, "field 'rdIndividual'", RadioButton.class);
    target.rdProvider = Utils.findRequiredViewAsType(source, R.id.rd_provider, "field 'rdProvider'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", CustomEditText.class);
    target.edMobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'edMobile'", CustomEditText.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", CustomTextView.class);
    tvInviteView = view;
    // DebouncingOnClickListener ignores clicks that come too close after another, then calls the
    // activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onViewClickedBack'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    toolbarNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBack();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spinnerCountryCode = Utils.findRequiredViewAsType(source, R.id.spinner_country_Code, "field 'spinnerCountryCode'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteContactsActivity target = this.target;
    // A second call throws, because target is set to null before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields and removing the listeners drops the references between the
    // activity and its views.
    target.rdIndividual = null;
    target.rdProvider = null;
    target.radioGroup = null;
    target.edName = null;
    target.edMobile = null;
    target.edEmail = null;
    target.tvInvite = null;
    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;
    target.spinnerCountryCode = null;

    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
    toolbarNavigationView.setOnClickListener(null);
    toolbarNavigationView = null;
  }
}
