/*
 * Holds one enquiry type as a code and a description read from JSON by Gson, with plain accessors
 * for both fields.
 */
package com.library.api.response.base.enquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EnquiryType {
    /**
     * The field name differs from the JSON key "enquirycode" in case only; the annotation supplies
     * the exact key.
     */
    @SerializedName("enquirycode")
    @Expose
    public String enquiryCode;
    @SerializedName("description")
    @Expose
    public String description;

    public String getDescription() {
        return description;
    }

    public String getEnquiryCode() {
        return enquiryCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnquiryCode(String enquiryCode) {
        this.enquiryCode = enquiryCode;
    }
}
