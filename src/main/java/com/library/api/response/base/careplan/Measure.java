/*
 * One measure in a care plan with its frequency, times and a from/to date range. All five values,
 * counts included, stay strings exactly as the server sent them.
 */
package com.library.api.response.base.careplan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Measure {

    @SerializedName("measure")
    @Expose
    public String measure;
    @SerializedName("frequency")
    @Expose
    public String frequency;
    /**
     * Times is text, so any arithmetic on it needs parsing first.
     */
    @SerializedName("times")
    @Expose
    public String times;
    @SerializedName("date_from")
    @Expose
    public String dateFrom;
    @SerializedName("date_to")
    @Expose
    public String dateTo;

    public String getMeasure() {
        return measure;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getTimes() {
        return times;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }
}
