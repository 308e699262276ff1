/*
 * Gson request body holding two registration ids, sent as registration_id and to_registration_id.
 * Both are primitive longs, so either one left unset is written as 0.
 */
package com.library.api.request.base.contact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResendInviteRequest {

    @SerializedName("registration_id")
    @Expose
    public long registrationId;
    /**
     * A separate key from registrationId; the two values are sent exactly as set, with no check
     * that they differ.
     */
    @SerializedName("to_registration_id")
    @Expose
    public long toRegistrationId;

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

    /**
     * 
     * @return
     *     The toRegistrationId
     */
    public long getToRegistrationId() {
        return toRegistrationId;
    }

    /**
     * 
     * @param toRegistrationId
     *     The to_registration_id
     */
    public void setToRegistrationId(long toRegistrationId) {
        this.toRegistrationId = toRegistrationId;
    }
}
