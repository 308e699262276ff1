/*
 * Weekly weight reading with the same JSON keys as Daily, but as a plain Gson model that does not
 * implement Parcelable.
 */
package com.library.api.response.base.weightgoal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Weekly {

    @SerializedName("measure_date")
    @Expose
    public String measureDate;
    /**
     * Primitive double, so a missing weight_value reads as 0.0.
     */
    @SerializedName("weight_value")
    @Expose
    public double weightValue;

    public String getMeasureDate() {
        return measureDate;
    }

    public double getWeightValue() {
        return weightValue;
    }

    public void setMeasureDate(String measureDate) {
        this.measureDate = measureDate;
    }

    public void setWeightValue(double weightValue) {
        this.weightValue = weightValue;
    }

}
