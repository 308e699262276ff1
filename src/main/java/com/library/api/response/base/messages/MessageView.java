/*
 * The full view of one message: sender, receiver, date, subject, body, and the id and name to
 * reply to, all filled by Gson and read through getters.
 */
package com.library.api.response.base.messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageView {

    @SerializedName("sender_name")
    @Expose
    public String senderName;
    @SerializedName("receiver_name")
    @Expose
    public String receiverName;
    @SerializedName("received_date")
    @Expose
    public String receivedDate;
    @SerializedName("message_subject")
    @Expose
    public String messageSubject;
    @SerializedName("message_body")
    @Expose
    public String messageBody;
    /**
     * This is an int that reads as 0 when the key is missing, while MessageList carries its own id
     * as a long.
     */
    @SerializedName("reply_registrationid")
    @Expose
    public int replyRegistrationid;
    @SerializedName("reply_registration_name")
    @Expose
    public String replyRegistrationName;

    public String getSenderName() {
        return senderName;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceivedDate() {
        return receivedDate;
    }

    public String getMessageSubject() {
        return messageSubject;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public int getReplyRegistrationid() {
        return replyRegistrationid;
    }

    /**
     * Returns the name read from reply_registration_name, the partner of the reply id above.
     */
    public String getReplyFegistrationNname() {
        return replyRegistrationName;
    }
}
