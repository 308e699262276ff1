/*
 * Names one enquiry and its registration for a details lookup, under the keys enquiry_id and
 * registration_id. Both ids are strings, so Gson sends them as quoted JSON strings, and an unset
 * one stays null and is dropped by default Gson.
 */
package com.library.api.request.base.enquirysupport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetEnquiryDetailsRequest {
    @SerializedName("enquiry_id")
    @Expose
    public String enquiryId;
    @SerializedName("registration_id")
    @Expose
    public String registrationId;

    public String getEnquiryId() {
        return enquiryId;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setEnquiryId(String enquiryId) {
        this.enquiryId = enquiryId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
