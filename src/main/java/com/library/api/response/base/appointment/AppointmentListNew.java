/*
 * Groups appointments under one day: today is the raw string from the today key, and todaydata is
 * the list of Todaydatum entries that Gson builds from the todaydata array.
 */
package com.library.api.response.base.appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppointmentListNew {
    @SerializedName("today")
    @Expose
    public String today;
    /**
     * Null when the key is absent, so check before iterating.
     */
    @SerializedName("todaydata")
    @Expose
    public List<Todaydatum> todaydata = null;

    public String getToday() {
        return today;
    }

    public List<Todaydatum> getTodaydata() {
        return todaydata;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public void setTodaydata(List<Todaydatum> todaydata) {
        this.todaydata = todaydata;
    }

}
