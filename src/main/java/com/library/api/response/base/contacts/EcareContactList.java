/*
 * One contact row that Gson builds from the list response and that can also travel between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must handle the six fields
 * in the same order and with the same types, because a Parcel stores values by position and has no
 * field names. CREATOR is the hook the framework calls to rebuild instances.
 */
package com.library.api.response.base.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EcareContactList implements Parcelable {

    @SerializedName("contact_registration_id")
    @Expose
    public long contactRegistrationId;
    @SerializedName("display_name")
    @Expose
    public String displayName;
    @SerializedName("user_type")
    @Expose
    public String userType;
    @SerializedName("photo_url")
    @Expose
    public String photoUrl;
    @SerializedName("invite")
    @Expose
    public String invite;
    @SerializedName("invite_date")
    @Expose
    public String inviteDate;

    /**
     * Keeps an empty instance possible now that a second constructor exists; without it the class
     * would have no no-arg constructor.
     */
    public EcareContactList() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: the long id first, then the five strings.
     */
    public EcareContactList(Parcel in) {
        contactRegistrationId = in.readLong();
        displayName = in.readString();
        userType = in.readString();
        photoUrl = in.readString();
        invite = in.readString();
        inviteDate = in.readString();
    }

    public long getContactRegistrationId() {
        return contactRegistrationId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getUserType() {
        return userType;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getInvite() {
        return invite;
    }

    public String getInviteDate() {
        return inviteDate;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(contactRegistrationId);
        dest.writeString(displayName);
        dest.writeString(userType);
        dest.writeString(photoUrl);
        dest.writeString(invite);
        dest.writeString(inviteDate);
    }

    public static final Creator<EcareContactList> CREATOR = new Creator<EcareContactList>() {
        @Override
        public EcareContactList createFromParcel(Parcel in) {
            return new EcareContactList(in);
        }

        @Override
        public EcareContactList[] newArray(int size) {
            return new EcareContactList[size];
        }
    };
}
