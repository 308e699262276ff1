/*
 * Connects CalendarDetailActivity's view fields to views found under a root view and routes clicks
 * on the navigation icon to target.onClick. The constructor resolves every id through
 * ButterKnife's Utils helpers, which fail with the named field in the message if a view is missing
 * or has the wrong type. unbind reverses this by clearing each field on the target, then detaching
 * the click listener. A second call to unbind throws.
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

public class CalendarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public CalendarDetailActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after the target's fields have
   * been cleared.
   */
  public View toolbarIvNavigationView;

  @UiThread
  public CalendarDetailActivity_ViewBinding(CalendarDetailActivity target) {
    // Uses the window's decor view as the search root, so the ids are found anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarDetailActivity_ViewBinding(final CalendarDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    // A single lookup serves both the toolbarIvNavigation field and the click binding, so the
    // error text names both.
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    toolbarIvNavigationView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a fast double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvEnquiryNotification = Utils.findRequiredViewAsType(source, R.id.rv_enquiry_notification, "field 'rvEnquiryNotification'", RecyclerView.class);
    target.rvRegistrationNotification = Utils.findRequiredViewAsType(source, R.id.rv_registration_notification, "field 'rvRegistrationNotification'", RecyclerView.class);
    target.rvMessageNotification = Utils.findRequiredViewAsType(source, R.id.rv_message_notification, "field 'rvMessageNotification'", RecyclerView.class);
    target.rvTodoNotification = Utils.findRequiredViewAsType(source, R.id.rv_todo_notification, "field 'rvTodoNotification'", RecyclerView.class);
    target.rvAppNotification = Utils.findRequiredViewAsType(source, R.id.rv_app_notification, "field 'rvAppNotification'", RecyclerView.class);
    target.rvActivityNotification = Utils.findRequiredViewAsType(source, R.id.rv_activity_notification, "field 'rvActivityNotification'", RecyclerView.class);
    target.tvNoDataFound = Utils.findRequiredViewAsType(source, R.id.tv_no_data_found, "field 'tvNoDataFound'", CustomTextView.class);
    target.tvEnquiry = Utils.findRequiredViewAsType(source, R.id.tv_enquiry, "field 'tvEnquiry'", CustomTextView.class);
    target.tvRegistration = Utils.findRequiredViewAsType(source, R.id.tv_registration, "field 'tvRegistration'", CustomTextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", CustomTextView.class);
    target.tvTodo = Utils.findRequiredViewAsType(source, R.id.tv_todo, "field 'tvTodo'", CustomTextView.class);
    target.tvAppointment = Utils.findRequiredViewAsType(source, R.id.tv_appointment, "field 'tvAppointment'", CustomTextView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarDetailActivity target = this.target;
    // Checks before clearing, so calling unbind twice fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;
    target.rvEnquiryNotification = null;
    target.rvRegistrationNotification = null;
    target.rvMessageNotification = null;
    target.rvTodoNotification = null;
    target.rvAppNotification = null;
    target.rvActivityNotification = null;
    target.tvNoDataFound = null;
    target.tvEnquiry = null;
    target.tvRegistration = null;
    target.tvMessage = null;
    target.tvTodo = null;
    target.tvAppointment = null;
    target.tvActivity = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer holds onto it.
    toolbarIvNavigationView.setOnClickListener(null);
    toolbarIvNavigationView = null;
  }
}
