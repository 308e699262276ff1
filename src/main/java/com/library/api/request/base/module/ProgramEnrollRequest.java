/*
 * Holds module, registration and contact fields plus a notification type, which Gson writes under
 * email_id, mobile, module_id, notification_type and registration_id.
 */
package com.library.api.request.base.module;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProgramEnrollRequest {
    @SerializedName("email_id")
    @Expose
    public String emailId;
    @SerializedName("mobile")
    @Expose
    public String mobile;
    /**
     * module_id and registration_id are primitive longs and are written as 0 when never set; null
     * strings are left out by default Gson.
     */
    @SerializedName("module_id")
    @Expose
    public long moduleId;
    /**
     * notification_type is a free-form string; nothing here limits its value or ties it to whether
     * email_id or mobile is filled.
     */
    @SerializedName("notification_type")
    @Expose
    public String notificationType;
    @SerializedName("registration_id")
    @Expose
    public long registrationId;

    public String getEmailId() {
        return emailId;
    }

    public String getMobile() {
        return mobile;
    }

    public long getModuleId() {
        return moduleId;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public long getRegistrationId() {
        return registrationId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModuleId(long moduleId) {
        this.moduleId = moduleId;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }
}
