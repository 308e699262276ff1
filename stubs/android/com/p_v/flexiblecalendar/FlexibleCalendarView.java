// Stand-in for FlexibleCalendar's FlexibleCalendarView: one month as a grid of day cells (weekday header
// first) with the provider's events; reports date clicks and month changes. Months are 0-based.
package com.p_v.flexiblecalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import com.p_v.flexiblecalendar.entity.Event;
import com.p_v.flexiblecalendar.entity.SelectedDateItem;
import com.p_v.flexiblecalendar.view.BaseCellView;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.List;

public class FlexibleCalendarView extends LinearLayout {

    public interface EventDataProvider {
        List<? extends Event> getEventsForTheDay(int year, int month, int day);
    }

    public interface OnMonthChangeListener {
        /** direction is -1 for the previous month, 1 for the next. */
        void onMonthChange(int year, int month, int direction);
    }

    public interface OnDateClickListener {
        void onDateClick(int year, int month, int day);
    }

    public interface CalendarView {
        BaseCellView getCellView(int position, View convertView, ViewGroup parent, int cellType);

        BaseCellView getWeekdayCellView(int position, View convertView, ViewGroup parent);

        String getDayOfWeekDisplayValue(int dayOfWeek, String defaultValue);
    }

    private final Calendar shownMonth = Calendar.getInstance();
    private SelectedDateItem selectedDate;
    private int horizontalSpacing;
    private int verticalSpacing;
    private boolean disableAutoDateSelection;
    private EventDataProvider eventDataProvider;
    private OnMonthChangeListener onMonthChangeListener;
    private OnDateClickListener onDateClickListener;
    private CalendarView calendarView;

    public FlexibleCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        selectedDate = new SelectedDateItem(shownMonth.get(Calendar.YEAR), shownMonth.get(Calendar.MONTH),
                shownMonth.get(Calendar.DAY_OF_MONTH));
        shownMonth.set(Calendar.DAY_OF_MONTH, 1);
        refresh();
    }

    public void setMonthViewHorizontalSpacing(int spacing) {
        horizontalSpacing = spacing;
    }

    public void setMonthViewVerticalSpacing(int spacing) {
        verticalSpacing = spacing;
    }

    public SelectedDateItem getSelectedDateItem() {
        return selectedDate;
    }

    public void setSelectedMonth(int month) {
        shownMonth.set(Calendar.MONTH, month);
        refresh();
    }

    public void setDisableAutoDateSelection(boolean disable) {
        disableAutoDateSelection = disable;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        onMonthChangeListener = listener;
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        onDateClickListener = listener;
    }

    public void setEventDataProvider(EventDataProvider provider) {
        eventDataProvider = provider;
        refresh();
    }

    public void setCalendarView(CalendarView view) {
        calendarView = view;
        refresh();
    }

    public List<? extends Event> getEventsForTheDay(int year, int month, int day) {
        return eventDataProvider == null ? null : eventDataProvider.getEventsForTheDay(year, month, day);
    }

    /**
     * Months change only through these two calls, one month per call. The library's view also
     * turns months when the user swipes between its month pages.
     */
    public void moveToPreviousMonth() {
        changeMonth(-1);
    }

    public void moveToNextMonth() {
        changeMonth(1);
    }

    private void changeMonth(int direction) {
        shownMonth.add(Calendar.MONTH, direction);
        int year = shownMonth.get(Calendar.YEAR);
        int month = shownMonth.get(Calendar.MONTH);
        if (!disableAutoDateSelection) {
            selectedDate = new SelectedDateItem(year, month, 1);
        }
        refresh();
        if (onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(year, month, direction);
        }
    }

    /** Lays the shown month out again, asking the provider for each day's events. */
    public void refresh() {
        removeAllViews();
        int firstDayOfWeek = shownMonth.getFirstDayOfWeek();
        String[] weekdayNames = new DateFormatSymbols().getShortWeekdays();
        LinearLayout row = addRow();
        for (int i = 0; i < 7; i++) {
            int dayOfWeek = (firstDayOfWeek - 1 + i) % 7 + 1;
            BaseCellView cell = calendarView == null ? new BaseCellView(getContext())
                    : calendarView.getWeekdayCellView(i, null, row);
            cell.setText(calendarView == null ? weekdayNames[dayOfWeek]
                    : calendarView.getDayOfWeekDisplayValue(dayOfWeek, weekdayNames[dayOfWeek]));
            addCell(row, cell);
        }
        final int year = shownMonth.get(Calendar.YEAR);
        final int month = shownMonth.get(Calendar.MONTH);
        int offset = (shownMonth.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        int days = shownMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar today = Calendar.getInstance();
        boolean todayInMonth = today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month;
        for (int position = 0; position < (offset + days + 6) / 7 * 7; position++) {
            if (position % 7 == 0) {
                row = addRow();
            }
            final int day = position - offset + 1;
            if (day < 1 || day > days) {
                // Days of the previous and next months are always blank here. The library can show
                // them in these places when dates outside the month are turned on.
                addCell(row, new Space(getContext()));
                continue;
            }
            boolean selected = selectedDate.getYear() == year && selectedDate.getMonth() == month
                    && selectedDate.getDay() == day;
            int cellType = todayInMonth && today.get(Calendar.DAY_OF_MONTH) == day ? BaseCellView.TODAY
                    : selected ? BaseCellView.SELECTED : BaseCellView.REGULAR;
            BaseCellView cell = calendarView == null ? new BaseCellView(getContext())
                    : calendarView.getCellView(position, null, row, cellType);
            cell.setText(String.valueOf(day));
            cell.setSelected(selected);
            cell.setEvents(getEventsForTheDay(year, month, day));
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedDate = new SelectedDateItem(year, month, day);
                    refresh();
                    if (onDateClickListener != null) {
                        onDateClickListener.onDateClick(year, month, day);
                    }
                }
            });
            addCell(row, cell);
        }
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = verticalSpacing / 2;
        params.bottomMargin = verticalSpacing / 2;
        addView(row, params);
        return row;
    }

    private void addCell(LinearLayout row, View cell) {
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        params.leftMargin = horizontalSpacing / 2;
        params.rightMargin = horizontalSpacing / 2;
        row.addView(cell, params);
    }
}
