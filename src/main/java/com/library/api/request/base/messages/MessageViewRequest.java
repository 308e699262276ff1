/*
 * Selects one message to view, written by Gson with the keys message_id, message_type and
 * registration_id.
 */
package com.library.api.request.base.messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageViewRequest {

    @SerializedName("message_id")
    @Expose
    public long messageId;
    @SerializedName("message_type")
    @Expose
    public String messageType;
    /**
     * Unlike message_id, this id is a String, so Gson sends it quoted, and a null value leaves the
     * key out. A message_id that is never set is sent as 0.
     */
    @SerializedName("registration_id")
    @Expose
    public String registrationId;

    public long getMessageId() {
        return messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
