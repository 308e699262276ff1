/*
 * Carries a message from one registration to a list of recipients as a Gson JSON body. Gson writes
 * the public fields under their annotated keys, with the recipient list as a JSON array of numbers
 * and the channel flags as strings. The accessors only get and set those fields.
 */
package com.library.api.request.base.messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendMessageRequest {
    /**
     * The delivery flags are free-form strings sent as set; no value is checked or restricted
     * here.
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
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * This starts null, and default Gson then leaves rec_registration_id out entirely. The setter
     * stores the caller's own list, so changes made to that list before serializing show up in the
     * request.
     */
    @SerializedName("rec_registration_id")
    @Expose
    public List<Long> recRegistrationId = null;
    @SerializedName("registration_id")
    @Expose
    public long registrationId;
    @SerializedName("subject")
    @Expose
    public String subject;

    public String getIsEmail() {
        return isEmail;
    }

    public String getIsSMS() {
        return isSMS;
    }

    public String getIseCareMessage() {
        return iseCareMessage;
    }

    public String getMessage() {
        return message;
    }

    public List <Long> getRecRegistrationId() {
        return recRegistrationId;
    }

    public long getRegistrationId() {
        return registrationId;
    }

    public String getSubject() {
        return subject;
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

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRecRegistrationId(List <Long> recRegistrationId) {
        this.recRegistrationId = recRegistrationId;
    }

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
