package com.pelrifen.Util.calendarview;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One day of the month view (month is 1-based) with its coloured scheme marks. toString() is the
 * day's key, e.g. "20240305", under which CalendarView.setSchemeDate looks the day up.
 */
public class Calendar {

    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private List<Scheme> schemes = new ArrayList<>();
    /** Set by MonthView: whether the day belongs to the month shown. */
    boolean currentMonth;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void addScheme(int color, String text) {
        schemes.add(new Scheme(color, text));
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    public boolean isCurrentDay() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        return year == today.get(java.util.Calendar.YEAR) && month == today.get(java.util.Calendar.MONTH) + 1
                && day == today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%d%02d%02d", year, month, day);
    }

    /**
     * One mark on a day: its colour and label.
     */
    public static class Scheme {

        private final int shcemeColor;
        private final String scheme;

        public Scheme(int shcemeColor, String scheme) {
            this.shcemeColor = shcemeColor;
            this.scheme = scheme;
        }

        public int getShcemeColor() {
            return shcemeColor;
        }

        public String getScheme() {
            return scheme;
        }
    }
}
