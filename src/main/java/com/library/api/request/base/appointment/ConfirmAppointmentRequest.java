/*
 * Gson request body pairing a calendar entry id with a registration id, sent as cal_id and
 * registration_id, both 0 when unset.
 */
package com.library.api.request.base.appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfirmAppointmentRequest {

    @SerializedName("cal_id")
    @Expose
    public long cal_id;
    @SerializedName("registration_id")
    @Expose
    public long registrationId;

    /**
     * 
     * @return
     *     The cal_id
     */
    public long getCal_id() {
        return cal_id;
    }

    /**
     * 
     * @param cal_id
     *     The cal_id
     */
    public void setCal_id(long cal_id) {
        this.cal_id = cal_id;
    }

    /**
     * 
     * @return
     *     The registrationId
     */
    public long getRegistrationId() {
        return registrationId;
    }

    /**
     * 
     * @param registrationId
     *     The registration_id
     */
    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }
}
