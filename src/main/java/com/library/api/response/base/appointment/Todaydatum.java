/*
 * Carries one appointment in a day's list. Gson fills the annotated fields from JSON, and
 * Parcelable lets Android pass the object between components by flattening it into a Parcel and
 * rebuilding it. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, because a Parcel holds values with no keys. noOfAppointments travels through the Parcel
 * but has no annotation, so a Gson built to require @Expose skips it, and it is then set only
 * through its setter or the Parcel.
 */
package com.library.api.response.base.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Todaydatum implements Parcelable {

    /**
     * Android uses this static CREATOR to rebuild instances: createFromParcel delegates to the
     * Parcel constructor, and newArray makes a typed array whose slots all start as null.
     */
    public static final Parcelable.Creator<Todaydatum> CREATOR = new Parcelable.Creator<Todaydatum>() {
        @Override
        public Todaydatum createFromParcel(Parcel source) {
            return new Todaydatum(source);
        }

        @Override
        public Todaydatum[] newArray(int size) {
            return new Todaydatum[size];
        }
    };
    public int noOfAppointments;
    @SerializedName("cal_id")
    @Expose
    public long calId;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("cal_date")
    @Expose
    public String calDate;
    @SerializedName("cal_time")
    @Expose
    public String calTime;
    @SerializedName("patient_name")
    @Expose
    public String patientName;
    @SerializedName("doctor_name")
    @Expose
    public String doctorName;
    @SerializedName("cal_type")
    @Expose
    public String calType;
    @SerializedName("cal_view_type")
    @Expose
    public int cal_view_type;

    /**
     * Used by Gson and callers; fields keep their defaults of null or 0 until set.
     */
    public Todaydatum() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: the calId long, seven strings, the
     * cal_view_type int, then the noOfAppointments int. Reordering either side shifts every later
     * value into the wrong field.
     */
    public Todaydatum(Parcel in) {
        this.calId = in.readLong();
        this.title = in.readString();
        this.status = in.readString();
        this.calDate = in.readString();
        this.calTime = in.readString();
        this.patientName = in.readString();
        this.doctorName = in.readString();
        this.calType = in.readString();
        this.cal_view_type = in.readInt();
        this.noOfAppointments = in.readInt();
    }

    public String getCalDate() {
        return calDate;
    }

    public long getCalId() {
        return calId;
    }

    public String getCalTime() {
        return calTime;
    }

    public String getCalType() {
        return calType;
    }

    public int getCal_view_type() {
        return cal_view_type;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public int getNoOfAppointments() {
        return noOfAppointments;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setCalDate(String calDate) {
        this.calDate = calDate;
    }

    public void setCalId(long calId) {
        this.calId = calId;
    }

    public void setCalTime(String calTime) {
        this.calTime = calTime;
    }

    public void setCalType(String calType) {
        this.calType = calType;
    }

    public void setCal_view_type(int cal_view_type) {
        this.cal_view_type = cal_view_type;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setNoOfAppointments(int noOfAppointments) {
        this.noOfAppointments = noOfAppointments;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused here; adding a field means writing it here and reading it at the same
     * position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.calId);
        dest.writeString(this.title);
        dest.writeString(this.status);
        dest.writeString(this.calDate);
        dest.writeString(this.calTime);
        dest.writeString(this.patientName);
        dest.writeString(this.doctorName);
        dest.writeString(this.calType);
        dest.writeInt(this.cal_view_type);
        dest.writeInt(this.noOfAppointments);
    }
}
