/*
 * Orders sleep daily entries by date. Each measure date is parsed as yyyyMMdd and the resulting
 * dates are compared.
 */
package com.pelrifen.comparators;

import com.library.api.response.base.sleepgoal.SleepDaily;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

public class StringDateComparator implements Comparator<SleepDaily> {

    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    @Override
    public int compare(SleepDaily lhse, SleepDaily rhse) {
        try {
            return dateFormat.parse(lhse.getMeasureDate()).compareTo(dateFormat.parse(rhse.getMeasureDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when either date fails to parse; the pair then counts as equal.
        return 0;
    }
}
