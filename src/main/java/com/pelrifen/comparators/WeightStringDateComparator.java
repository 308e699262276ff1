/*
 * Orders weight daily entries by date, parsing each measure date string as yyyyMMdd and comparing
 * the dates.
 */
package com.pelrifen.comparators;

import com.library.api.response.base.weightgoal.Daily;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

public class WeightStringDateComparator implements Comparator<Daily> {

    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    @Override
    public int compare(Daily lhse, Daily rhse) {
        try {
            return dateFormat.parse(lhse.getMeasureDate()).compareTo(dateFormat.parse(rhse.getMeasureDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A date that fails to parse makes the pair compare equal.
        return 0;
    }
}
