/*
 * One medication in a care plan, shaped like Measure: a name, frequency, times and a from/to
 * range, all kept as unparsed strings.
 */
package com.library.api.response.base.careplan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Medication {

    @SerializedName("medication")
    @Expose
    public String medication;
    @SerializedName("frequency")
    @Expose
    public String frequency;
    @SerializedName("times")
    @Expose
    public String times;
    /**
     * The range ends are separate strings, and nothing here checks that dateFrom comes before
     * dateTo.
     */
    @SerializedName("date_from")
    @Expose
    public String dateFrom;
    @SerializedName("date_to")
    @Expose
    public String dateTo;

    public String getMedication() {
        return medication;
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
