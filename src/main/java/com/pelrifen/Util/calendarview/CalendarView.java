/*
 * Holds the shown year and month, the marked days and the selected day, shared with the single
 * month view, which keeps a reference back to this view. Every month change goes through
 * showMonth, which updates the fields, rebuilds the month view and then notifies the listener.
 * Marking days and selecting a day only store the new state and invalidate the month view.
 */
package com.pelrifen.Util.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pelrifen.Util.calendarview.progress.FullMonthView;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows one month at a time in a FullMonthView, starting at the current month. Previous/next (or
 * a swipe, when scrollable) change the month and report it through OnMonthChangeListener; a tap on
 * a day reports it through OnCalendarSelectListener. Months are 1-based.
 */
public class CalendarView extends FrameLayout {

    private final MonthView mMonthView;
    private int mYear;
    private int mMonth;
    private OnMonthChangeListener mOnMonthChangeListener;
    private OnCalendarSelectListener mOnCalendarSelectListener;
    /**
     * Package-private and final: setSchemeDate and clearSchemeDate change its contents but never
     * replace the map.
     */
    final Map<String, Calendar> mSchemeDates = new HashMap<>();
    Calendar mSelected;
    boolean mScrollable = true;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        mYear = today.get(java.util.Calendar.YEAR);
        mMonth = today.get(java.util.Calendar.MONTH) + 1;
        mMonthView = new FullMonthView(context);
        // The back-reference is set before setup so the month view can reach this view from its
        // first build.
        mMonthView.mCalendarView = this;
        mMonthView.setup(mYear, mMonth);
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mOnMonthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mOnCalendarSelectListener = listener;
    }

    public void setMonthViewScrollable(boolean scrollable) {
        mScrollable = scrollable;
    }

    public int getCurYear() {
        return mYear;
    }

    public int getCurMonth() {
        return mMonth;
    }

    public void scrollToPre(boolean smoothScroll) {
        // January steps back across the year, e.g. month 1 of 2024 becomes month 12 of 2023.
        showMonth(mMonth == 1 ? mYear - 1 : mYear, mMonth == 1 ? 12 : mMonth - 1);
    }

    public void scrollToNext(boolean smoothScroll) {
        // December rolls forward into the next year, e.g. month 12 of 2024 becomes month 1 of
        // 2025.
        showMonth(mMonth == 12 ? mYear + 1 : mYear, mMonth == 12 ? 1 : mMonth + 1);
    }

    private void showMonth(int year, int month) {
        mYear = year;
        mMonth = month;
        // The fields are written before setup and the callback, so a listener calling getCurYear
        // or getCurMonth sees the new month.
        mMonthView.setup(year, month);
        if (mOnMonthChangeListener != null) mOnMonthChangeListener.onMonthChange(year, month);
    }

    public void clearSchemeDate() {
        mSchemeDates.clear();
        mMonthView.invalidate();
    }

    /** Days to mark, keyed by Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        // Clearing first drops the old marks; putAll copies the entries, so later changes to the
        // caller's map do not reach this one, though the Calendar objects are shared.
        mSchemeDates.clear();
        mSchemeDates.putAll(schemeDates);
        mMonthView.invalidate();
    }

    /**
     * Package-private, so it is called only from within this package; it stores and redraws first,
     * then reports the day with isClick true.
     */
    void select(Calendar calendar) {
        mSelected = calendar;
        mMonthView.invalidate();
        if (mOnCalendarSelectListener != null) mOnCalendarSelectListener.onCalendarSelect(calendar, true);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
