/*
 * Holds one message recipient as Gson reads it from registration_id and displayname, plus a
 * selected flag that has no JSON name annotation and that the app toggles through setSelected.
 * Parcelable lets a recipient travel in Intents and Bundles with its selection intact:
 * writeToParcel writes the fields in a fixed order and CREATOR rebuilds the object through the
 * Parcel constructor.
 */
package com.library.api.response.base.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Recipient implements Parcelable {

    @SerializedName("registration_id")
    @Expose
    public long registrationId;
    @SerializedName("displayname")
    @Expose
    public String displayname;
    public boolean selected;

    public Recipient() {
    }

    /**
     * Reads a long, a string and a byte in the order writeToParcel writes them; changing the order
     * on one side only corrupts every field after the change.
     */
    public Recipient(Parcel in) {
        registrationId = in.readLong();
        displayname = in.readString();
        selected = in.readByte() != 0;
    }

    public long getRegistrationId() {
        return registrationId;
    }

    public String getDisplayname() {
        return displayname;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(registrationId);
        dest.writeString(displayname);
        // A boolean goes into the parcel as one byte, 1 or 0, and the constructor treats any
        // nonzero byte as true.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public static final Creator<Recipient> CREATOR = new Creator<Recipient>() {
        @Override
        public Recipient createFromParcel(Parcel in) {
            return new Recipient(in);
        }

        @Override
        public Recipient[] newArray(int size) {
            return new Recipient[size];
        }
    };
}
