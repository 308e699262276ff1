/*
 * Gson request body with three date strings and a registration id, each sent under its snake_case
 * key. The dates are kept as plain text with no parsing or format check, so whatever string is set
 * is sent exactly as given, and a date left null is dropped from the JSON by Gson's default.
 */
package com.library.api.request.base.appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentListRequest {

    @SerializedName("start_date")
    @Expose
    public String startDate;
    /**
     * fromDate and toDate are separate keys beside startDate, and nothing here requires fromDate
     * to come before toDate or any date to be set.
     */
    @SerializedName("from_date")
    @Expose
    public String fromDate;
    @SerializedName("to_date")
    @Expose
    public String toDate;

    @SerializedName("registration_id")
    @Expose
    public long registrationId;

    /**
     * 
     * @return
     *     The startDate
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * 
     * @param startDate
     *     The start_date
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * 
     * @return
     *     The fromDate
     */
    public String getFromDate() {
        return fromDate;
    }

    /**
     *
     * @param fromDate
     *     The from_date
     */
    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    /**
     * 
     * @return
     *     The toDate
     */
    public String getToDate() {
        return toDate;
    }

    /**
     * 
     * @param toDate
     *     The to_date
     */
    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public long getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }
}
