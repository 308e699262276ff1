/*
 * Holds an invitation's contact data for Gson to write as JSON, with each field under its
 * annotated key, such as email_id and mobile_no. The accessors only read and write the public
 * fields, which callers fill before serializing.
 */
package com.library.api.request.base.invite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InviteRequest {
    @SerializedName("email_id")
    @Expose
    public String emailId;
    @SerializedName("mobile_no")
    @Expose
    public String mobileNo;
    @SerializedName("name")
    @Expose
    public String name;
    /**
     * This is a primitive long, so if it is never set it is written as 0, while null strings among
     * the other fields are left out by default Gson.
     */
    @SerializedName("registration_id")
    @Expose
    public long registrationId;
    @SerializedName("user_type")
    @Expose
    public String userType;

    public String getEmailId() {
        return emailId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getName() {
        return name;
    }

    public long getRegistrationId() {
        return registrationId;
    }

    public String getUserType() {
        return userType;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
