/*
 * Describes one consent item of a program module, with id, type, name, url and a read flag, as
 * Gson reads it, and makes it Parcelable so it can move between screens along with its read state.
 * setIsRead is the only setter, so the read flag is the one field the app changes after parsing.
 */
package com.library.api.response.base.program.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModuleConsentList implements Parcelable {

    @SerializedName("id")
    @Expose
    public long id;
    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("url")
    @Expose
    public String url;
    /**
     * Gson matches this field through the is_read key, not through its Java name, so renaming the
     * field does not change parsing.
     */
    @SerializedName("is_read")
    @Expose
    public boolean isRead;

    public ModuleConsentList() {
    }

    /**
     * Must read in writeToParcel's order: one long, then the three strings as type, name, url,
     * then one byte; swapping two strings on one side only would silently exchange their values.
     */
    public ModuleConsentList(Parcel in) {
        id = in.readLong();
        type = in.readString();
        name = in.readString();
        url = in.readString();
        isRead = in.readByte() != 0;
    }

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(url);
        // Written as 1 or 0; the constructor counts any nonzero byte as read.
        dest.writeByte((byte) (isRead ? 1 : 0));
    }

    /**
     * Android finds this static field by the name CREATOR when unparcelling; createFromParcel
     * rebuilds one item and newArray makes a typed array for lists.
     */
    public static final Creator<ModuleConsentList> CREATOR = new Creator<ModuleConsentList>() {
        @Override
        public ModuleConsentList createFromParcel(Parcel in) {
            return new ModuleConsentList(in);
        }

        @Override
        public ModuleConsentList[] newArray(int size) {
            return new ModuleConsentList[size];
        }
    };
}
