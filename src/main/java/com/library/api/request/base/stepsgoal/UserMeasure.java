/*
 * One dated step reading, made of a measure date string and a step value under snake_case JSON
 * keys, used as an element of the user_measure list in SetStepsRequest.
 */
package com.library.api.request.base.stepsgoal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserMeasure {

    @SerializedName("measure_date")
    @Expose
    public String measureDate;
    @SerializedName("step_value")
    @Expose
    public long stepValue;

    public String getMeasureDate() {
        return measureDate;
    }

    public long getStepValue() {
        return stepValue;
    }

    public void setMeasureDate(String measureDate) {
        this.measureDate = measureDate;
    }

    public void setStepValue(long stepValue) {
        this.stepValue = stepValue;
    }
}
