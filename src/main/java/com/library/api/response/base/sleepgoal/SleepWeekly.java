/*
 * Holds one week's sleep entry from JSON as a date string and a value. The value is kept as a
 * double, unlike the int per-day value, so a figure such as 7.5 survives parsing.
 */
package com.library.api.response.base.sleepgoal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SleepWeekly {

    @SerializedName("measure_date")
    @Expose
    public String measureDate;
    @SerializedName("sleep_value")
    @Expose
    public double sleepValue;

    public String getMeasureDate() {
        return measureDate;
    }

    public void setMeasureDate(String measureDate) {
        this.measureDate = measureDate;
    }

    public double getSleepValue() {
        return sleepValue;
    }

    public void setSleepValue(double sleepValue) {
        this.sleepValue = sleepValue;
    }

}
