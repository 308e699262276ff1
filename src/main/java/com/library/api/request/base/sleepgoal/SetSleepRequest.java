/*
 * Gson body recording one sleep value for a registration on a given measure date, with snake_case
 * JSON keys and plain accessors.
 */
package com.library.api.request.base.sleepgoal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetSleepRequest {

    @SerializedName("measure_date")
    @Expose
    public String measureDate;
    @SerializedName("registration_id")
    @Expose
    public long registrationId;
    /**
     * A whole number with no unit or range fixed here; measureDate beside it is a plain string, so
     * its format is up to the caller.
     */
    @SerializedName("sleep_value")
    @Expose
    public long sleepValue;

    public String getMeasureDate() {
        return measureDate;
    }

    public long getRegistrationId() {
        return registrationId;
    }

    public long getSleepValue() {
        return sleepValue;
    }

    public void setMeasureDate(String measureDate) {
        this.measureDate = measureDate;
    }

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }

    public void setSleepValue(long sleepValue) {
        this.sleepValue = sleepValue;
    }
}
