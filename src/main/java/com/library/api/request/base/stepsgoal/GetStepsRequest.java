/*
 * Gson body asking for a registration's step data between two date strings, sent under snake_case
 * JSON keys.
 */
package com.library.api.request.base.stepsgoal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetStepsRequest {

    @SerializedName("registration_id")
    @Expose
    public long registrationId;
    /**
     * Both ends are plain strings with no ordering check, so a fromDate later than toDate is
     * passed through unchanged; either one left null is omitted by a default Gson serializer.
     */
    @SerializedName("from_date")
    @Expose
    public String fromDate;
    @SerializedName("to_date")
    @Expose
    public String toDate;

    public String getFromDate() {
        return fromDate;
    }

    public long getRegistrationId() {
        return registrationId;
    }

    public String getToDate() {
        return toDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
