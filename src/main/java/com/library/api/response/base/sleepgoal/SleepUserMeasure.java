/*
 * Groups the sleep measurements that Gson reads from "user_measure" into a per-day list and a
 * per-week list. Each entry pairs a date string with a value.
 */
package com.library.api.response.base.sleepgoal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SleepUserMeasure {

    /**
     * Both lists start null and stay null when their key is absent, so a missing list is different
     * from an empty one.
     */
    @SerializedName("daily")
    @Expose
    public List<SleepDaily> daily = null;
    @SerializedName("weekly")
    @Expose
    public List<SleepWeekly> weekly = null;

    public List<SleepDaily> getDaily() {
        return daily;
    }

    public void setDaily(List<SleepDaily> daily) {
        this.daily = daily;
    }

    public List<SleepWeekly> getWeekly() {
        return weekly;
    }

    public void setWeekly(List<SleepWeekly> weekly) {
        this.weekly = weekly;
    }

}
