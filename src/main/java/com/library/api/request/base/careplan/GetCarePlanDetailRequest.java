/*
 * Gson request body pairing a registration id with a care plan id, both longs that are sent as 0
 * when unset.
 */
package com.library.api.request.base.careplan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCarePlanDetailRequest {
    @SerializedName("registration_id")
    @Expose
    public long registrationId;
    @SerializedName("careplan_id")
    @Expose
    public long carePlanId;

    /**
     * @return The registrationId
     */
    public long getRegistrationId() {
        return registrationId;
    }

    /**
     * @param registrationId The registrationId
     */
    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }

    public long getCarePlanId() {
        return carePlanId;
    }

    public void setCarePlanId(long carePlanId) {
        this.carePlanId = carePlanId;
    }

    @Override
    public String toString() {
        // Prints both ids, e.g. GetCarePlanDetailRequest{registrationId=12, carePlanId=3}. This
        // text is separate from the JSON Gson produces.
        return "GetCarePlanDetailRequest{" +
                "registrationId=" + registrationId +
                ", carePlanId=" + carePlanId +
                '}';
    }
}
