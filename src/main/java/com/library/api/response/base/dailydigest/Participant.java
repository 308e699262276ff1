/*
 * Holds one participant record as Gson maps it from JSON: a name, attendance and exit dates kept
 * as raw strings, two numeric ids and an attended flag. The getters and setters read and write the
 * public fields directly. Primitive fields fall back to Java defaults when their key is absent or
 * null.
 */
package com.library.api.response.base.dailydigest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Participant {
    @SerializedName("participant_name")
    @Expose
    public String participantName;
    @SerializedName("attended_on")
    @Expose
    public String attendedOn;
    /**
     * As a primitive long, this stays 0 when "registration_id" is absent, so a 0 here can mean the
     * key was missing.
     */
    @SerializedName("registration_id")
    @Expose
    public long registrationId;
    /**
     * Like registrationId, this defaults to 0 when "booking_people_id" is absent.
     */
    @SerializedName("booking_people_id")
    @Expose
    public long bookingPeopleId;
    /**
     * This defaults to false when the key is absent, so a missing "attended" reads the same as not
     * attended.
     */
    @SerializedName("attended")
    @Expose
    public boolean attended;
    /**
     * The exit date is the raw JSON string; nothing here parses it, and it is null when the key is
     * absent.
     */
    @SerializedName("exit_date")
    @Expose
    public String exitDate;


    public String getAttendedOn() {
        return attendedOn;
    }

    public long getBookingPeopleId() {
        return bookingPeopleId;
    }

    public String getExitDate() {
        return exitDate;
    }

    public String getParticipantName() {
        return participantName;
    }

    public long getRegistrationId() {
        return registrationId;
    }

    public boolean isAttended() {
        return attended;
    }

    public void setAttended(boolean attended) {
        this.attended = attended;
    }

    public void setAttendedOn(String attendedOn) {
        this.attendedOn = attendedOn;
    }

    public void setBookingPeopleId(long bookingPeopleId) {
        this.bookingPeopleId = bookingPeopleId;
    }

    public void setExitDate(String exitDate) {
        this.exitDate = exitDate;
    }

    public void setParticipantName(String participantName) {
        this.participantName = participantName;
    }

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }
}
