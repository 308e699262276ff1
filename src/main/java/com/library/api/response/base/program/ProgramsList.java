/*
 * Holds one program entry that Gson reads from the keys program_id, program_name, program_img and
 * program_desc, and lets it pass between Android components as a Parcelable. writeToParcel
 * flattens the four fields, and the Parcel constructor, reached through CREATOR, rebuilds them in
 * the same order.
 */
package com.library.api.response.base.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProgramsList implements Parcelable {

    @SerializedName("program_id")
    @Expose
    public long programId;
    @SerializedName("program_name")
    @Expose
    public String programName;
    @SerializedName("program_img")
    @Expose
    public String programImg;
    @SerializedName("program_desc")
    @Expose
    public String programDesc;

    public ProgramsList() {
    }

    /**
     * Reads a long and then three strings. The sequence must match writeToParcel exactly, because
     * a Parcel carries no field names and any mismatch shifts every later value.
     */
    public ProgramsList(Parcel in) {
        programId = in.readLong();
        programName = in.readString();
        programImg = in.readString();
        programDesc = in.readString();
    }

    /**
     * Android looks up this static field by name to unparcel the type and to size arrays of it.
     */
    public static final Creator<ProgramsList> CREATOR = new Creator<ProgramsList>() {
        @Override
        public ProgramsList createFromParcel(Parcel in) {
            return new ProgramsList(in);
        }

        @Override
        public ProgramsList[] newArray(int size) {
            return new ProgramsList[size];
        }
    };

    public String getProgramDesc() {
        return programDesc;
    }

    public long getProgramId() {
        return programId;
    }

    public String getProgramImg() {
        return programImg;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramDesc(String programDesc) {
        this.programDesc = programDesc;
    }

    public void setProgramId(long programId) {
        this.programId = programId;
    }

    public void setProgramImg(String programImg) {
        this.programImg = programImg;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    /**
     * Zero means no file descriptors are carried in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(programId);
        dest.writeString(programName);
        dest.writeString(programImg);
        dest.writeString(programDesc);
    }
}
