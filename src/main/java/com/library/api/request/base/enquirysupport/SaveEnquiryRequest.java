/*
 * Holds the JSON body for a new enquiry. Gson writes details, enquiry_type and registration_id
 * under those keys, reading the public fields rather than the accessors.
 */
package com.library.api.request.base.enquirysupport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveEnquiryRequest {
    @SerializedName("details")
    @Expose
    public String details;
    @SerializedName("enquiry_type")
    @Expose
    public String enquiryType;
    /**
     * This is a primitive long, so a registration id that is never set is sent as 0 rather than
     * left out.
     */
    @SerializedName("registration_id")
    @Expose
    public long registrationId;

    public String getDetails() {
        return details;
    }

    public String getEnquiryType() {
        return enquiryType;
    }

    public long getRegistrationId() {
        return registrationId;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setEnquiryType(String enquiryType) {
        this.enquiryType = enquiryType;
    }

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }
}
