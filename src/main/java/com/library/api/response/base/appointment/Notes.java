/*
 * Models one note from an appointment's notes array: the appointment's calendar id, date, time,
 * names, status and title, the note text with who created it and when, an int view type, and its
 * own docs list of Doc. Gson fills every field from the key in its @SerializedName, so a Notes
 * nests Doc objects and itself sits inside AppointmentDetail. Getters and setters only read or
 * replace fields.
 */
package com.library.api.response.base.appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Notes {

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
     * created_by and created_date stay raw strings; no user lookup or date parsing happens here.
     */
    @SerializedName("created_by")
    @Expose
    public String createdBy;
    @SerializedName("created_date")
    @Expose
    public String createdDate;
    /**
     * Null unless the JSON holds a docs key; an empty array yields an empty list, so check for
     * null before use.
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
     * The note body as sent; it is null if the key is missing.
     */
    @SerializedName("note")
    @Expose
    public String note;
    @SerializedName("patient_name")
    @Expose
    public String patientName;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("title")
    @Expose
    public String title;
    /**
     * Primitive int; a missing view_type key leaves 0, and unknown values pass through unchecked.
     */
    @SerializedName("view_type")
    @Expose
    public int view_type;

    public String getCalDate() {
        return calDate;
    }

    public long getCalId() {
        return calId;
    }

    public String getCalTime() {
        return calTime;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * Hands out the stored list itself, so edits by the caller change this note's docs.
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

    public String getNote() {
        return note;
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

    public int getView_type() {
        return view_type;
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

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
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

    public void setNote(String note) {
        this.note = note;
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

    public void setView_type(int view_type) {
        this.view_type = view_type;
    }

}
