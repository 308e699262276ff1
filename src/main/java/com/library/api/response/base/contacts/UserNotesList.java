/*
 * One user note as Gson reads it, also Parcelable so it can be passed between Android components.
 * The Parcel constructor and writeToParcel must keep the same field order.
 */
package com.library.api.response.base.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserNotesList implements Parcelable {

    @SerializedName("note")
    @Expose
    public String note;
    @SerializedName("created_by")
    @Expose
    public String createdBy;
    @SerializedName("note_date")
    @Expose
    public String noteDate;
    @SerializedName("is_private")
    @Expose
    public boolean isPrivate;

    public UserNotesList() {
    }

    public UserNotesList(Parcel in) {
        note = in.readString();
        createdBy = in.readString();
        noteDate = in.readString();
        // The flag is stored as one byte: writeToParcel sends 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        isPrivate = in.readByte() != 0;
    }

    public String getNote() {
        return note;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getNoteDate() {
        return noteDate;
    }

    public boolean getIsPrivate() {
        return isPrivate;
    }

    @Override
    public int describeContents() {
        // Returns 0 since no file descriptors are among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(note);
        dest.writeString(createdBy);
        dest.writeString(noteDate);
        dest.writeByte((byte) (isPrivate ? 1 : 0));
    }

    /**
     * The framework calls createFromParcel to rebuild a note and newArray to size an array of
     * them.
     */
    public static final Creator<UserNotesList> CREATOR = new Creator<UserNotesList>() {
        @Override
        public UserNotesList createFromParcel(Parcel in) {
            return new UserNotesList(in);
        }

        @Override
        public UserNotesList[] newArray(int size) {
            return new UserNotesList[size];
        }
    };
}
