/*
 * Connects a NavigationFragment to its inflated drawer layout. The constructor looks up each view
 * by id, stores it in the fragment's public fields, and routes clicks on the four header rows to
 * onViewClicked. The clickable views are also kept here so that unbind can detach their listeners.
 * unbind clears every field the constructor set and may be called only once.
 */
package com.pelrifen.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.library.ui.widget.UTCircleImageView;
import com.pelrifen.R;

public class NavigationFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a repeated call.
   */
  public NavigationFragment target;

  /**
   * Kept so unbind can still remove this view's listener after the fragment's own field has been
   * cleared; the same holds for the three fields below.
   */
  public View mailDrawerView;

  public View profilePicParentView;

  public View editProfileView;

  public View logoutView;

  /**
   * Each lookup throws with a message naming the field if the id is missing or the view has
   * another type. The layout must therefore contain all ten views.
   */
  @UiThread
  public NavigationFragment_ViewBinding(final NavigationFragment target, View source) {
    this.target = target;

    target.rvNavigation = Utils.findRequiredViewAsType(source, R.id.rvNavigation, "field 'rvNavigation'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_mail_drawer, "field 'llMailDrawer' and method 'onViewClicked'");
    target.llMailDrawer = Utils.castView(view, R.id.ll_mail_drawer, "field 'llMailDrawer'", LinearLayout.class);
    mailDrawerView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", UTCircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_profile_pic_parent, "field 'llProfilePicParent' and method 'onViewClicked'");
    target.llProfilePicParent = Utils.castView(view, R.id.ll_profile_pic_parent, "field 'llProfilePicParent'", LinearLayout.class);
    profilePicParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_profile, "field 'llEditProfile' and method 'onViewClicked'");
    target.llEditProfile = Utils.castView(view, R.id.ll_edit_profile, "field 'llEditProfile'", LinearLayout.class);
    editProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onViewClicked'");
    target.llLogout = Utils.castView(view, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", CustomTextView.class);
    target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", CustomTextView.class);
    target.imgOrganizationLogo = Utils.findRequiredViewAsType(source, R.id.img_organization_logo, "field 'imgOrganizationLogo'", AppCompatImageView.class);
    target.scrollParent = Utils.findRequiredViewAsType(source, R.id.scroll_parent, "field 'scrollParent'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationFragment target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields go back to null, so code in the fragment that runs after unbind
    // sees no views.
    target.rvNavigation = null;
    target.llMailDrawer = null;
    target.imgProfile = null;
    target.llProfilePicParent = null;
    target.llEditProfile = null;
    target.llLogout = null;
    target.tvUserName = null;
    target.tvOrganization = null;
    target.imgOrganizationLogo = null;
    target.scrollParent = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, which refer to
    // the fragment.
    mailDrawerView.setOnClickListener(null);
    mailDrawerView = null;
    profilePicParentView.setOnClickListener(null);
    profilePicParentView = null;
    editProfileView.setOnClickListener(null);
    editProfileView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
