/*
 * Holds availability data read by Gson: a list of available date strings and a separate maximum
 * date, both kept as raw strings with no parsing here. availDates stays null if its key is absent,
 * and maxAvaildate likewise stays null.
 */
package com.library.api.response.base.servicedetaillist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResourceAvailability {

    @SerializedName("max_availdate")
    @Expose
    public String maxAvaildate;
    @SerializedName("avail_dates")
    @Expose
    public List<String> availDates = null;

    public List<String> getAvailDates() {
        return availDates;
    }

    public String getMaxAvaildate() {
        return maxAvaildate;
    }

    public void setAvailDates(List<String> availDates) {
        this.availDates = availDates;
    }

    public void setMaxAvaildate(String maxAvaildate) {
        this.maxAvaildate = maxAvaildate;
    }
}
