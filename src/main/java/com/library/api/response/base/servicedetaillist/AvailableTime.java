/*
 * Holds the time strings Gson reads from "avail_time"; the list stays null when the key is absent,
 * so callers must check before iterating.
 */
package com.library.api.response.base.servicedetaillist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvailableTime {

    @SerializedName("avail_time")
    @Expose
    public List<String> availTime = null;

    public List<String> getAvailTime() {
        return availTime;
    }

    public void setAvailTime(List<String> availTime) {
        this.availTime = availTime;
    }
}
