/*
 * Groups the two weight series: Gson maps the daily array to Daily items and the weekly array to
 * Weekly items.
 */
package com.library.api.response.base.weightgoal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserMeasure {

    /**
     * Each list stays null when its key is absent from the JSON, so check both before iterating.
     */
    @SerializedName("daily")
    @Expose
    public List<Daily> daily = null;
    @SerializedName("weekly")
    @Expose
    public List<Weekly> weekly = null;

    public List<Daily> getDaily() {
        return daily;
    }

    public List<Weekly> getWeekly() {
        return weekly;
    }

    public void setDaily(List<Daily> daily) {
        this.daily = daily;
    }

    public void setWeekly(List<Weekly> weekly) {
        this.weekly = weekly;
    }

}
