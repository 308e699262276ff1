/*
 * Holds one message in an enquiry's conversation: who posted it, its display date and its text. It
 * is filled by Gson from JSON and is Parcelable, so Android can flatten it into a Parcel and
 * rebuild it. writeToParcel and the Parcel constructor must handle the three strings in the same
 * order.
 */
package com.library.api.response.base.enquiry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EnquiryConversation implements Parcelable {
    @SerializedName("display_name")
    @Expose
    public String displayName;
    @SerializedName("display_date")
    @Expose
    public String displayDate;
    @SerializedName("conversation")
    @Expose
    public String conversation;

    /**
     * Android finds this static field by its exact name when it rebuilds an EnquiryConversation
     * from a Parcel, including when it appears as an element of a parcelled list.
     */
    public static final Creator<EnquiryConversation> CREATOR = new Creator<EnquiryConversation>() {
        @Override
        public EnquiryConversation createFromParcel(Parcel in) {
            return new EnquiryConversation(in);
        }

        @Override
        public EnquiryConversation[] newArray(int size) {
            return new EnquiryConversation[size];
        }
    };


    public String getConversation() {
        return conversation;
    }

    public String getDisplayDate() {
        return displayDate;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setConversation(String conversation) {
        this.conversation = conversation;
    }

    public void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg one, so this keeps an empty
     * constructor available, for example for Gson.
     */
    public EnquiryConversation() {
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString gives null back, so absent fields survive the
        // round trip.
        dest.writeString(this.displayName);
        dest.writeString(this.displayDate);
        dest.writeString(this.conversation);
    }

    /**
     * This reads the fields in the same order that writeToParcel wrote them; swapping any two
     * lines would put each value into the wrong field.
     */
    public EnquiryConversation(Parcel in) {
        this.displayName = in.readString();
        this.displayDate = in.readString();
        this.conversation = in.readString();
    }
}
