/*
 * One message row as Gson reads it from a message list, also Parcelable so it can pass between
 * Android components. The Parcel constructor and writeToParcel must handle the eight fields in the
 * same order and with the same types, because a Parcel stores values by position. A mismatch
 * shifts every later field.
 */
package com.library.api.response.base.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageList implements Parcelable {

    @SerializedName("message_id")
    @Expose
    public long messageId;
    @SerializedName("message_type")
    @Expose
    public String messageType;
    @SerializedName("sender_name")
    @Expose
    public String senderName;
    @SerializedName("sender_photourl")
    @Expose
    public String senderPhotourl;
    @SerializedName("message_subject")
    @Expose
    public String messageSubject;
    @SerializedName("message_body")
    @Expose
    public String messageBody;
    @SerializedName("received_date")
    @Expose
    public String receivedDate;
    /**
     * The key is isread, and the value reads as false if the key is missing.
     */
    @SerializedName("isread")
    @Expose
    public boolean isread;

    /**
     * Without this, the second constructor would leave the class with no no-arg constructor.
     */
    public MessageList() {
    }

    public MessageList(Parcel in) {
        messageId = in.readLong();
        messageType = in.readString();
        senderName = in.readString();
        senderPhotourl = in.readString();
        messageSubject = in.readString();
        messageBody = in.readString();
        receivedDate = in.readString();
        // A byte stands for the flag: 1 for true and 0 for false, and any nonzero byte reads as
        // true.
        isread = in.readByte() != 0;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderPhotourl() {
        return senderPhotourl;
    }

    public String getMessageSubject() {
        return messageSubject;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public String getReceivedDate() {
        return receivedDate;
    }

    public boolean isIsread() {
        return isread;
    }

    /**
     * Changes only this object's flag; nothing in this class sends the change anywhere.
     */
    public void setIsread(boolean isread) {
        this.isread = isread;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(messageId);
        dest.writeString(messageType);
        dest.writeString(senderName);
        dest.writeString(senderPhotourl);
        dest.writeString(messageSubject);
        dest.writeString(messageBody);
        dest.writeString(receivedDate);
        dest.writeByte((byte) (isread ? 1 : 0));
    }

    /**
     * The framework calls createFromParcel to rebuild a message and newArray when it needs a typed
     * array.
     */
    public static final Creator<MessageList> CREATOR = new Creator<MessageList>() {
        @Override
        public MessageList createFromParcel(Parcel in) {
            return new MessageList(in);
        }

        @Override
        public MessageList[] newArray(int size) {
            return new MessageList[size];
        }
    };
}
