/*
 * Gson body for one manually entered step count: a measure date string, a registration id and a
 * step value, each under a snake_case JSON key.
 */
package com.library.api.request.base.stepsgoal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ManuallyStepsRequest {

    @SerializedName("measure_date")
    @Expose
    public String measureDate;
    @SerializedName("registration_id")
    @Expose
    public long registrationId;
    /**
     * Uses the same measure_date and step_value keys as UserMeasure, but sends a single reading
     * with its own registration_id rather than a list.
     */
    @SerializedName("step_value")
    @Expose
    public long stepValue;

    public String getMeasureDate() {
        return measureDate;
    }

    public long getRegistrationId() {
        return registrationId;
    }

    public long getStepValue() {
        return stepValue;
    }

    public void setMeasureDate(String measureDate) {
        this.measureDate = measureDate;
    }

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }

    public void setStepValue(long stepValue) {
        this.stepValue = stepValue;
    }
}
