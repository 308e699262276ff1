/*
 * Connects CalendarActivity's bound fields to the views found under a root view. Clicks on the two
 * arrows go to previousMonth and nextMonth, and clicks on the toolbar navigation icon go to
 * onClick, each through a debounced listener. The constructor needs the layout to be set already,
 * because each lookup requires its view to exist. unbind sets every field to null, detaches the
 * three click listeners, and works only once.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;
import com.p_v.flexiblecalendar.FlexibleCalendarView;

public class CalendarActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which sets it to null first so a second call fails.
   */
  public CalendarActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove the listeners set on them.
   */
  public View view2131296655;

  public View view2131296657;

  public View view2131297109;

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target) {
    // Uses the activity's decor view as the search root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    View view;
    target.tvMonthName = Utils.findRequiredViewAsType(source, R.id.tvMonthName, "field 'tvMonthName'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeftArrow, "field 'ivLeftArrow' and method 'previousMonth'");
    target.ivLeftArrow = Utils.castView(view, R.id.ivLeftArrow, "field 'ivLeftArrow'", MaterialRippleLayout.class);
    view2131296655 = view;
    // The listener is debounced, so repeat taps in quick succession are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previousMonth();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRightArrow, "field 'ivRightArrow' and method 'nextMonth'");
    target.ivRightArrow = Utils.castView(view, R.id.ivRightArrow, "field 'ivRightArrow'", MaterialRippleLayout.class);
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextMonth();
      }
    });
    target.lnHeader = Utils.findRequiredViewAsType(source, R.id.lnHeader, "field 'lnHeader'", LinearLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", FlexibleCalendarView.class);
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonthName = null;
    target.ivLeftArrow = null;
    target.ivRightArrow = null;
    target.lnHeader = null;
    target.calendarView = null;
    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;

    // Removing the listeners drops their references to the activity.
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
  }
}
