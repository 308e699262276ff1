/*
 * Carries one weight reading, made of a measure date string, a numeric registration id and a float
 * weight, for Gson to serialize under the keys in @SerializedName.
 */
package com.library.api.request.base.weightgoal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetWeightRequest {

    /**
     * Kept as a String, so Gson sends it as written with no date parsing or format check here.
     */
    @SerializedName("measure_date")
    @Expose
    public String measureDate;
    @SerializedName("registration_id")
    @Expose
    public long registrationId;
    /**
     * Primitive float: an unset weight goes out as 0.0 and is never omitted.
     */
    @SerializedName("weight_value")
    @Expose
    public float weightValue;

    public String getMeasureDate() {
        return measureDate;
    }

    public long getRegistrationId() {
        return registrationId;
    }

    public float getWeightValue() {
        return weightValue;
    }

    public void setMeasureDate(String measureDate) {
        this.measureDate = measureDate;
    }

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }

    public void setWeightValue(float weightValue) {
        this.weightValue = weightValue;
    }

}
