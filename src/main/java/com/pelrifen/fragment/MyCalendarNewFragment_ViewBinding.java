/*
 * Connects MyCalendarNewFragment to its inflated layout. The constructor looks up each bound view
 * in the source view, casts it and stores it in the fragment's fields, and wires both arrow images
 * to the fragment's onViewClicked. It keeps the target and the two arrow views so unbind can clear
 * the fields and detach the click listeners.
 */
package com.pelrifen.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;
import com.pelrifen.Util.calendarview.CalendarView;

public class MyCalendarNewFragment_ViewBinding implements Unbinder {
    public MyCalendarNewFragment target;

    /**
     * These fields hold the arrow views only so that unbind can remove the click listeners
     * attached to them.
     */
    public View view7f0901a6;
    public View view7f0901b2;

    /**
     * Throws if an id is missing from the source view or has the wrong type, and the quoted field
     * description appears in the message.
     */
    @UiThread
    public MyCalendarNewFragment_ViewBinding(final MyCalendarNewFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_left_arrow, "field 'ivLeftArrow' and method 'onViewClicked'");
        target.ivLeftArrow = Utils.castView(view, R.id.iv_left_arrow, "field 'ivLeftArrow'", AppCompatImageView.class);
        view7f0901a6 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding to
        // onViewClicked, which switches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_right_arrow, "field 'ivRightArrow' and method 'onViewClicked'");
        target.ivRightArrow = Utils.castView(view, R.id.iv_right_arrow, "field 'ivRightArrow'", AppCompatImageView.class);
        view7f0901b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.flCalendar = Utils.findRequiredViewAsType(source, R.id.fl_calendar, "field 'flCalendar'", LinearLayout.class);
    }

    /**
     * Nulling target first makes a second call throw instead of touching cleared fields.
     * Afterwards the fragment's view fields are all null.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyCalendarNewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeftArrow = null;
        target.tvMonth = null;
        target.ivRightArrow = null;
        target.calendarView = null;
        target.flCalendar = null;

        view7f0901a6.setOnClickListener(null);
        view7f0901a6 = null;
        view7f0901b2.setOnClickListener(null);
        view7f0901b2 = null;
    }
}
