/*
 * Holds a reply to an enquiry for Gson to write as a JSON body. Each public field goes out under
 * the key in its @SerializedName, and @Expose keeps it when Gson is set to skip fields without
 * that annotation. Gson reads the fields directly, so the getters and setters serve only Java
 * callers.
 */
package com.library.api.request.base.enquirysupport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EnquiryRespondRequest {
    @SerializedName("details")
    @Expose
    public String details;
    /**
     * enquiry_id and registration_id are boxed Long, so a value that is never set stays null, and
     * default Gson leaves the key out instead of sending 0.
     */
    @SerializedName("enquiry_id")
    @Expose
    public Long enquiryId;

    /**
     * The three channel flags are strings, sent exactly as set; nothing here checks or limits
     * their values.
     */
    @SerializedName("isEmail")
    @Expose
    public String isEmail;
    @SerializedName("isSMS")
    @Expose
    public String isSMS;
    @SerializedName("iseCareMessage")
    @Expose
    public String iseCareMessage;
    @SerializedName("registration_id")
    @Expose
    public Long registrationId;

    public String getDetails() {
        return details;
    }

    public Long getEnquiryId() {
        return enquiryId;
    }

    public String getIsEmail() {
        return isEmail;
    }

    public String getIsSMS() {
        return isSMS;
    }

    public String getIseCareMessage() {
        return iseCareMessage;
    }

    public Long getRegistrationId() {
        return registrationId;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setEnquiryId(Long enquiryId) {
        this.enquiryId = enquiryId;
    }

    public void setIsEmail(String isEmail) {
        this.isEmail = isEmail;
    }

    public void setIsSMS(String isSMS) {
        this.isSMS = isSMS;
    }

    public void setIseCareMessage(String iseCareMessage) {
        this.iseCareMessage = iseCareMessage;
    }

    public void setRegistrationId(Long registrationId) {
        this.registrationId = registrationId;
    }
}
