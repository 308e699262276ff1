package com.library.api.request.base.dailydigest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
* getting list of daily digest service
* */
public class DailyDigestRequest {

    @SerializedName("registration_id")
    @Expose
    public long registrationId;
    /**
     * start_date is passed through as given, with no format check. While null it is left out by
     * default, but registration_id still goes out as 0.
     */
    @SerializedName("start_date")
    @Expose
    public String startDate;

    /**
     * 
     * @return
     *     The registrationId
     */
    public long getRegistrationId() {
        return registrationId;
    }

    /**
     * 
     * @param registrationId
     *     The registration_id
     */
    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }

    /**
     * 
     * @return
     *     The startDate
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * 
     * @param startDate
     *     The start_date
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
