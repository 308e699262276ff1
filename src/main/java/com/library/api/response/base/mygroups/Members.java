/*
 * Holds one group member as Gson reads it from registration_id and display_name, plus a selected
 * flag with no JSON name annotation that the app toggles through setSelected. Parcelable lets a
 * member travel in Intents and Bundles; CREATOR rebuilds it through the Parcel constructor, which
 * must mirror writeToParcel.
 */
package com.library.api.response.base.mygroups;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Members implements Parcelable {

    @SerializedName("registration_id")
    @Expose
    public long registrationId;
    @SerializedName("display_name")
    @Expose
    public String displayName;
    public boolean selected;

    public Members() {
    }

    /**
     * Reads long, string, byte in writeToParcel's order; reordering one side alone shifts every
     * later field onto the wrong data.
     */
    public Members(Parcel in) {
        registrationId = in.readLong();
        displayName = in.readString();
        selected = in.readByte() != 0;
    }

    public long getRegistrationId() {
        return registrationId;
    }

    public String getDisplayName() {
        return displayName;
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
        dest.writeString(displayName);
        // Stored as 1 or 0; the constructor counts any nonzero byte as selected.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public static final Creator<Members> CREATOR = new Creator<Members>() {
        @Override
        public Members createFromParcel(Parcel in) {
            return new Members(in);
        }

        @Override
        public Members[] newArray(int size) {
            return new Members[size];
        }
    };
}
