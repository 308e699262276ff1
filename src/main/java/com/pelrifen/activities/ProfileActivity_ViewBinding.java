/*
 * Connects the views of ProfileActivity's layout to the activity's fields and sends clicks on five
 * of them to ProfileActivity.onClick. The two-argument constructor looks up each id under the
 * given root view, casts the view to the field's type and stores it on the target. The
 * one-argument form uses the window's decor view as that root, so the content view must already be
 * set. Views that get a listener are also kept in this object's own fields so that unbind can
 * detach them. unbind clears the target's fields and those listeners, and may run only once per
 * binding.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomTextView;
import com.library.ui.widget.UTCircleImageView;
import com.pelrifen.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  public ProfileActivity target;

  /**
   * Holds the navigation icon view so unbind can remove its click listener after the target's
   * field is cleared. The View fields below do the same for the edit-profile layout, the birthdate
   * field, the address field and the map image, in that order.
   */
  public View view7f090355;

  public View view7f0901ed;

  public View view7f090114;

  public View view7f090112;

  public View view7f090181;

  /**
   * Binds from the activity's decor view, so setContentView must already have run or the required
   * lookups below fail.
   */
  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the quoted field, if the id is missing from source or the
   * view has another type. A layout change that drops or retypes one of these ids therefore stops
   * binding at that line.
   */
  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    // Views that are both fields and click targets are first found as plain Views and then cast,
    // so the same instance can be given a listener and kept for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    view7f090355 = view;
    // The debouncing listener ignores a click that follows another before the main thread's next
    // pass. It forwards the rest to the activity's single onClick, which must tell the sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", UTCircleImageView.class);
    target.llProfilePicParent = Utils.findRequiredViewAsType(source, R.id.ll_profile_pic_parent, "field 'llProfilePicParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_edit_profile, "field 'llEditProfile' and method 'onClick'");
    target.llEditProfile = Utils.castView(view, R.id.ll_edit_profile, "field 'llEditProfile'", LinearLayout.class);
    view7f0901ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edUserName = Utils.findRequiredViewAsType(source, R.id.ed_userName, "field 'edUserName'", CustomEditText.class);
    target.edFirstName = Utils.findRequiredViewAsType(source, R.id.ed_first_name, "field 'edFirstName'", CustomEditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", CustomTextView.class);
    target.edLastName = Utils.findRequiredViewAsType(source, R.id.ed_last_name, "field 'edLastName'", CustomEditText.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", CustomEditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", CustomEditText.class);
    target.edMobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'edMobile'", CustomEditText.class);
    // The birthdate and address edit texts are click targets too, so onClick also receives taps on
    // them, along with taps on the toolbar icon, the edit-profile layout and the map image.
    view = Utils.findRequiredView(source, R.id.ed_birthdate, "field 'edBirthdate' and method 'onClick'");
    target.edBirthdate = Utils.castView(view, R.id.ed_birthdate, "field 'edBirthdate'", CustomEditText.class);
    view7f090114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_address, "field 'edAddress' and method 'onClick'");
    target.edAddress = Utils.castView(view, R.id.ed_address, "field 'edAddress'", CustomEditText.class);
    view7f090112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rdMale = Utils.findRequiredViewAsType(source, R.id.rd_male, "field 'rdMale'", RadioButton.class);
    target.rdFemale = Utils.findRequiredViewAsType(source, R.id.rd_female, "field 'rdFemale'", RadioButton.class);
    target.rdOther = Utils.findRequiredViewAsType(source, R.id.rd_other, "field 'rdOther'", RadioButton.class);
    target.spinnerType = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'spinnerType'", Spinner.class);
    target.llProfessional = Utils.findRequiredViewAsType(source, R.id.ll_professional, "field 'llProfessional'", LinearLayout.class);
    target.edCustomProfession = Utils.findRequiredViewAsType(source, R.id.ed_custom_profession, "field 'edCustomProfession'", CustomEditText.class);
    target.textInputCustomProfession = Utils.findRequiredViewAsType(source, R.id.textInput_custom_profession, "field 'textInputCustomProfession'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.img_map, "field 'imgMap' and method 'onClick'");
    target.imgMap = Utils.castView(view, R.id.img_map, "field 'imgMap'", AppCompatImageView.class);
    view7f090181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rdEmail = Utils.findRequiredViewAsType(source, R.id.rd_email, "field 'rdEmail'", RadioButton.class);
    target.rdTextMessage = Utils.findRequiredViewAsType(source, R.id.rd_text_message, "field 'rdTextMessage'", RadioButton.class);
    target.rdEcareMessage = Utils.findRequiredViewAsType(source, R.id.rd_ecare_message, "field 'rdEcareMessage'", RadioButton.class);
    target.radioGroupPreferredNotification = Utils.findRequiredViewAsType(source, R.id.radioGroup_preferred_notification, "field 'radioGroupPreferredNotification'", RadioGroup.class);
    target.spinnerCountryCode = Utils.findRequiredViewAsType(source, R.id.spinner_country_Code, "field 'spinnerCountryCode'", Spinner.class);
  }

  /**
   * Drops every reference this binding gave the activity and its views, and must run only once on
   * the same object.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before touching the views makes a repeated call fail at the null check
    // above instead of working on fields that are already cleared.
    this.target = null;

    // Every bound field on the activity is nulled, so its views are no longer reachable through
    // it.
    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;
    target.imgProfile = null;
    target.llProfilePicParent = null;
    target.llEditProfile = null;
    target.edUserName = null;
    target.edFirstName = null;
    target.radioGroup = null;
    target.tvUserName = null;
    target.edLastName = null;
    target.edEmail = null;
    target.edPhone = null;
    target.edMobile = null;
    target.edBirthdate = null;
    target.edAddress = null;
    target.rdMale = null;
    target.rdFemale = null;
    target.rdOther = null;
    target.spinnerType = null;
    target.llProfessional = null;
    target.edCustomProfession = null;
    target.textInputCustomProfession = null;
    target.imgMap = null;
    target.rdEmail = null;
    target.rdTextMessage = null;
    target.rdEcareMessage = null;
    target.radioGroupPreferredNotification = null;
    target.spinnerCountryCode = null;

    // The anonymous listeners hold the target, so they are detached from the kept views; otherwise
    // the views would keep the activity reachable.
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
    view7f0901ed.setOnClickListener(null);
    view7f0901ed = null;
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
    view7f090181.setOnClickListener(null);
    view7f090181 = null;
  }
}
