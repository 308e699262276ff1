/*
 * Connects an EnquiryDetailsActivity to the views of its layout and undoes that link. The
 * two-argument constructor finds each view by id under a root view and stores it in the activity's
 * public fields. It also routes clicks on the toolbar navigation icon to the activity's onClick.
 * unbind later clears those fields and the listener, and it can succeed only once per instance
 * because it throws when the target is already null.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class EnquiryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; a null value marks this binding as cleared.
   */
  public EnquiryDetailsActivity target;

  /**
   * Holds the navigation icon view so that unbind can detach its click listener.
   */
  public View view7f090355;

  @UiThread
  public EnquiryDetailsActivity_ViewBinding(EnquiryDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id bound below must be present in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnquiryDetailsActivity_ViewBinding(final EnquiryDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    // The navigation icon is fetched once as a plain View, so the same reference is cast into the
    // field, kept in view7f090355 and given the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    view7f090355 = view;
    // The debouncing listener filters rapid repeat taps before passing the tapped view on, so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvEnquiryType = Utils.findRequiredViewAsType(source, R.id.tv_enquiry_type, "field 'tvEnquiryType'", CustomTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", CustomTextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", CustomTextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'tvContactNumber'", CustomTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", CustomTextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", CustomTextView.class);
    target.rvEnquiryConversation = Utils.findRequiredViewAsType(source, R.id.rv_enquiry_conversation, "field 'rvEnquiryConversation'", RecyclerView.class);
    // Stored as a plain View with no cast, so a view of any type under this id is accepted.
    target.viewEnquiryDetails = Utils.findRequiredView(source, R.id.view_enquiry_details, "field 'viewEnquiryDetails'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EnquiryDetailsActivity target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;
    target.tvEnquiryType = null;
    target.tvName = null;
    target.tvEmail = null;
    target.tvContactNumber = null;
    target.tvDate = null;
    target.tvDetails = null;
    target.rvEnquiryConversation = null;
    target.viewEnquiryDetails = null;

    // Removing the listener drops the anonymous class's reference to the activity, which it holds
    // through the final target parameter.
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
  }
}
