/*
 * Turns chart x-axis positions into labels by taking the entry at the truncated position from a
 * caller-supplied list of strings. Private helpers split a running day count into a zero-based
 * month and a day within that month. They share one calendar rule: determineYear maps a day count
 * to a year through fixed thresholds, and getDaysForMonth gives a month's length for that year,
 * leap Februaries included.
 */
package com.pelrifen.custom;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;

public class DayAxisValueFormatter implements IAxisValueFormatter {
    public BarLineChartBase<?> chart;
    public ArrayList<String> mDateList;
    public String[] mMonths = new String[]{
            "Jan", "Feb", "Mar",
            "Apr", "May", "Jun", "Jul", "Aug", "Sep",
            "Oct", "Nov", "Dec"
    };

    public DayAxisValueFormatter(BarLineChartBase<?> chart, ArrayList<String> mDateList) {
        this.chart = chart;
        this.mDateList = mDateList;
    }

    public DayAxisValueFormatter(BarChart chart, ArrayList<String> mDateList) {
        this.chart = chart;
        this.mDateList = mDateList;
    }

    /**
     * The loop returns the entry whose index equals the value truncated toward zero, so 2.7 gives
     * entry 2 and -0.5 gives entry 0. A position that truncates below zero or to the list size or
     * more gets an empty label.
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        for (int i = 0; i < mDateList.size(); i++) {
            if (i == (int) value) {
                return mDateList.get(i);
            }
        }
        return "";
    }


    /**
     * Adds month lengths from month 0 until the total reaches dayOfYear, wrapping to 0 after month
     * 11. For 40 it adds 31, then 29 for a 2016 February, and returns 1. For 0 or less the loop
     * never runs, and Math.max turns the starting -1 into 0.
     */
    private int determineMonth(int dayOfYear) {
        int month = -1;
        int days = 0;

        while (days < dayOfYear) {
            month = month + 1;

            if (month >= 12) {
                month = 0;
            }

            int year1 = determineYear(days);
            days += getDaysForMonth(month, year1);
        }

        return Math.max(month, 0);
    }

    /**
     * Subtracts the lengths of all months before month from days, so days 40 with month 1 gives 40
     * - 31 = 9.
     */
    private int determineDayOfMonth(int days, int month) {

        int count = 0;
        int daysForMonths = 0;

        while (count < month) {

            int year = determineYear(daysForMonths);
            daysForMonths += getDaysForMonth(count % 12, year);
            count++;
        }

        return days - daysForMonths;
    }

    /**
     * Example: 366 or less gives 2016, 400 gives 2017, and anything above 1458 gives 2020.
     */
    private int determineYear(int days) {

        if (days <= 366) {
            return 2016;
        } else if (days <= 730) {
            return 2017;
        } else if (days <= 1094) {
            return 2018;
        } else if (days <= 1458) {
            return 2019;
        } else {

            return 2020;
        }
    }

    /**
     * Before 1582, every fourth year is leap; after it, century years count only when divisible by
     * 400, so month 1 of 2016 gives 29 and of 2019 gives 28. Months 3, 5, 8 and 10 get 30, and
     * every other value gets 31.
     */
    private int getDaysForMonth(int month, int year) {
        // month is 0-based

        if (month == 1) {
            boolean is29Feb = false;

            if (year < 1582)
                is29Feb = (year < 1 ? year + 1 : year) % 4 == 0;
            else if (year > 1582)
                is29Feb = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);

            return is29Feb ? 29 : 28;
        }

        if (month == 3 || month == 5 || month == 8 || month == 10)
            return 30;
        else
            return 31;
    }
}
