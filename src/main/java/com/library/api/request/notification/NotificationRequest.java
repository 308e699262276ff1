/*
 * Carries a registration id and a from/end date range for Gson to serialize; the date keys are the
 * capitalised FromDate and EndDate, while the id uses the snake_case key registration_id.
 */
package com.library.api.request.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationRequest {
    @SerializedName("EndDate")
    @Expose
    public String endDate;
    @SerializedName("FromDate")
    @Expose
    public String fromDate;
    @SerializedName("registration_id")
    @Expose
    public String registrationId;

    public String getEndDate() {
        return endDate;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    /**
     * Builds a debug string listing registrationId, then fromDate, then endDate, each
     * single-quoted; a null field prints as null, because string concatenation turns null into
     * that text.
     */
    @Override
    public String toString() {
        return "NotificationRequest{" +
                "registration_id = '" + registrationId + '\'' +
                ",fromDate = '" + fromDate + '\'' +
                ",endDate = '" + endDate + '\'' +
                "}";
    }
}
