/*
 * Describes one document attached to an appointment, as Gson reads it from the docs arrays of
 * AppointmentDetail and Notes. It holds the appointment's calendar id, date, time, names, status,
 * title and linked_teams, plus the document's own name and URL. Every field is a public value
 * bound to the key in its @SerializedName, and the getters and setters only read or replace it.
 */
package com.library.api.response.base.appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Doc {
    @SerializedName("cal_date")
    @Expose
    public String calDate;
    /**
     * A long, so a document whose JSON lacks cal_id keeps 0.
     */
    @SerializedName("cal_id")
    @Expose
    public long calId;
    @SerializedName("cal_time")
    @Expose
    public String calTime;
    @SerializedName("doctor_name")
    @Expose
    public String doctorName;
    @SerializedName("document_name")
    @Expose
    public String documentName;
    /**
     * Stored as the raw string from the JSON; nothing here checks that it is a well-formed URL or
     * resolves relative paths.
     */
    @SerializedName("document_url")
    @Expose
    public String documentUrl;
    /**
     * Kept as one raw string, which this class does not parse.
     */
    @SerializedName("linked_teams")
    @Expose
    public String linkedTeams;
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

    public String getDoctorName() {
        return doctorName;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getDocumentUrl() {
        return documentUrl;
    }

    public String getLinkedTeams() {
        return linkedTeams;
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

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
    }

    public void setLinkedTeams(String linkedTeams) {
        this.linkedTeams = linkedTeams;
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
