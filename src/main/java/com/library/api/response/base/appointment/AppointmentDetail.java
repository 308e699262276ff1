/*
 * Receives one appointment's details from Gson: date and time strings, a numeric id, names,
 * status, title and a linked_teams string. It also holds two nested lists, docs of Doc and notes
 * of Notes, which Gson builds element by element. The getters and setters only read or replace the
 * fields, with no checks, and setters store the reference they are given.
 */
package com.library.api.response.base.appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppointmentDetail {

    @SerializedName("cal_date")
    @Expose
    public String calDate;
    @SerializedName("cal_id")
    @Expose
    public long calId;
    @SerializedName("cal_time")
    @Expose
    public String calTime;
    /**
     * Starts as null and stays null when the JSON has no docs key, so callers must check for null
     * before iterating; an empty JSON array gives an empty list instead.
     */
    @SerializedName("docs")
    @Expose
    public List<Doc> docs = null;
    @SerializedName("doctor_name")
    @Expose
    public String doctorName;
    @SerializedName("linked_teams")
    @Expose
    public String linkedTeams;
    /**
     * Follows the same null rule as docs; each element is a Notes that may carry its own docs
     * list.
     */
    @SerializedName("notes")
    @Expose
    public List<Notes> notes = null;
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

    /**
     * Returns the list itself, so changes the caller makes to it show up in this object.
     */
    public List<Doc> getDocs() {
        return docs;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getLinkedTeams() {
        return linkedTeams;
    }

    public List<Notes> getNotes() {
        return notes;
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

    public void setDocs(List<Doc> docs) {
        this.docs = docs;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setLinkedTeams(String linkedTeams) {
        this.linkedTeams = linkedTeams;
    }

    public void setNotes(List<Notes> notes) {
        this.notes = notes;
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
