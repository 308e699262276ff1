/*
 * Holds one appointment summary as Gson reads it: a calendar id, date, time and type strings, an
 * int view type, names, status and title, each bound to the snake_case key in its @SerializedName.
 * Unlike AppointmentDetail, it carries cal_type and cal_view_type but no docs, notes or
 * linked_teams. Getters and setters only read or replace the fields.
 */
package com.library.api.response.base.appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentList {

    @SerializedName("cal_date")
    @Expose
    public String calDate;
    /**
     * Primitive long: a missing cal_id key leaves 0, which cannot be told apart from a real id of
     * 0.
     */
    @SerializedName("cal_id")
    @Expose
    public long calId;
    /**
     * Date and time arrive as separate raw strings; nothing here parses or joins them.
     */
    @SerializedName("cal_time")
    @Expose
    public String calTime;
    @SerializedName("cal_type")
    @Expose
    public String calType;
    /**
     * Primitive int; a missing cal_view_type key leaves 0, and any value passes through unchecked.
     */
    @SerializedName("cal_view_type")
    @Expose
    public int cal_view_type;
    @SerializedName("doctor_name")
    @Expose
    public String doctorName;
    @SerializedName("patient_name")
    @Expose
    public String patientName;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("title")
    @Expose
    public String title;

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

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
