/*
 * Gson request body holding two registration ids, sent as registration_id and
 * contact_registration_id. Both are longs, so an unset id goes out as 0 rather than being left
 * out.
 */
package com.library.api.request.base.contact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EcareContactDetailRequest {
    @SerializedName("registration_id")
    @Expose
    public long registrationId;
    /**
     * Kept apart from registrationId by its own key; swapping the two setters would send the ids
     * under each other's keys.
     */
    @SerializedName("contact_registration_id")
    @Expose
    public long contactRegistrationId;

    /**
     * @return The registration_id
     */
    public long getRegistrationId() {
        return registrationId;
    }

    /**
     * @param registrationId The registration_id
     */
    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }

    /**
     * @return The contactRegistrationId
     */
    public long getContactRegistrationId() {
        return contactRegistrationId;
    }

    /**
     * @param contactRegistrationId The contact_registration_id
     */
    public void setContactRegistrationId(long contactRegistrationId) {
        this.contactRegistrationId = contactRegistrationId;
    }
}
