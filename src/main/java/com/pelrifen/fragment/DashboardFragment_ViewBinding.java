/*
 * Connects the dashboard layout's views to a DashboardFragment. The constructor looks up each
 * required view by id, stores the LinearLayouts into the fragment's fields, and attaches a
 * debounced listener that forwards taps to the fragment's onClick. Each clicked view is also kept
 * here so unbind can detach its listener later. unbind clears the fragment fields and the
 * listeners, and it can run only once per binding.
 */
package com.pelrifen.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrifen.R;

public class DashboardFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public DashboardFragment target;

  /**
   * Each view that has a click handler is kept here, so unbind can remove its listener even after
   * the fragment's fields are cleared.
   */
  public View llCalendarDashboardView;
  public View llHealthWellbeingDashboardView;
  public View llBookServiceDashboardView;
  public View llCoursesDashboardView;
  public View llProgramsDashboardView;
  public View llWhatsHappeningView;
  public View llEnquiryDashboardView;
  public View llContactsView;
  public View llGroupsView;
  public View llProfileMissingView;
  public View llDonationView;

  @UiThread
  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_calendar_dashboard, "field 'llCalendarDashboard' and method 'onClick'");
    target.llCalendarDashboard = Utils.castView(view, R.id.ll_calendar_dashboard, "field 'llCalendarDashboard'", LinearLayout.class);
    llCalendarDashboardView = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled, so
    // a quick double tap reaches onClick once rather than opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_health_wellbeing_dashboard, "field 'llHealthWellbeingDashboard' and method 'onClick'");
    target.llHealthWellbeingDashboard = Utils.castView(view, R.id.ll_health_wellbeing_dashboard, "field 'llHealthWellbeingDashboard'", LinearLayout.class);
    llHealthWellbeingDashboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_book_service_dashboard, "field 'llBookServiceDashboard' and method 'onClick'");
    target.llBookServiceDashboard = Utils.castView(view, R.id.ll_book_service_dashboard, "field 'llBookServiceDashboard'", LinearLayout.class);
    llBookServiceDashboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is only stored, with no listener, because its id is not in the fragment's onClick
    // id list.
    target.llGroupActivitiesDashboard = Utils.findRequiredViewAsType(source, R.id.ll_group_activities_dashboard, "field 'llGroupActivitiesDashboard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_courses_dashboard, "field 'llCoursesDashboard' and method 'onClick'");
    target.llCoursesDashboard = Utils.castView(view, R.id.ll_courses_dashboard, "field 'llCoursesDashboard'", LinearLayout.class);
    llCoursesDashboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_programs_dashboard, "field 'llProgramsDashboard' and method 'onClick'");
    target.llProgramsDashboard = Utils.castView(view, R.id.ll_programs_dashboard, "field 'llProgramsDashboard'", LinearLayout.class);
    llProgramsDashboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_whats_happening, "field 'llWhatsHappening' and method 'onClick'");
    target.llWhatsHappening = Utils.castView(view, R.id.ll_whats_happening, "field 'llWhatsHappening'", LinearLayout.class);
    llWhatsHappeningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enquiry_dashboard, "field 'llEnquiryDashboard' and method 'onClick'");
    target.llEnquiryDashboard = Utils.castView(view, R.id.ll_enquiry_dashboard, "field 'llEnquiryDashboard'", LinearLayout.class);
    llEnquiryDashboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contacts, "field 'llContacts' and method 'onClick'");
    target.llContacts = Utils.castView(view, R.id.ll_contacts, "field 'llContacts'", LinearLayout.class);
    llContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_groups, "field 'llGroups' and method 'onClick'");
    target.llGroups = Utils.castView(view, R.id.ll_groups, "field 'llGroups'", LinearLayout.class);
    llGroupsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profile_missing, "field 'llProfileMissing' and method 'onClick'");
    target.llProfileMissing = Utils.castView(view, R.id.ll_profile_missing, "field 'llProfileMissing'", LinearLayout.class);
    llProfileMissingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_donation is looked up only for its click, so its description names just the method and no
    // fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_donation, "method 'onClick'");
    llDonationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is nulled, so the method can still clear
    // the fragment's fields after marking itself unbound.
    DashboardFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing views that are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields releases its references to the view tree that is being
    // torn down.
    target.llCalendarDashboard = null;
    target.llHealthWellbeingDashboard = null;
    target.llBookServiceDashboard = null;
    target.llGroupActivitiesDashboard = null;
    target.llCoursesDashboard = null;
    target.llProgramsDashboard = null;
    target.llWhatsHappening = null;
    target.llEnquiryDashboard = null;
    target.llContacts = null;
    target.llGroups = null;
    target.llProfileMissing = null;

    // Each listener is removed because the anonymous listeners hold the fragment through target,
    // and the kept views would otherwise keep it reachable.
    llCalendarDashboardView.setOnClickListener(null);
    llCalendarDashboardView = null;
    llHealthWellbeingDashboardView.setOnClickListener(null);
    llHealthWellbeingDashboardView = null;
    llBookServiceDashboardView.setOnClickListener(null);
    llBookServiceDashboardView = null;
    llCoursesDashboardView.setOnClickListener(null);
    llCoursesDashboardView = null;
    llProgramsDashboardView.setOnClickListener(null);
    llProgramsDashboardView = null;
    llWhatsHappeningView.setOnClickListener(null);
    llWhatsHappeningView = null;
    llEnquiryDashboardView.setOnClickListener(null);
    llEnquiryDashboardView = null;
    llContactsView.setOnClickListener(null);
    llContactsView = null;
    llGroupsView.setOnClickListener(null);
    llGroupsView = null;
    llProfileMissingView.setOnClickListener(null);
    llProfileMissingView = null;
    // The donation view is cleared like the others even though no fragment field points to it.
    llDonationView.setOnClickListener(null);
    llDonationView = null;
  }
}
