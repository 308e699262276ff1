/*
 * Holds the payload of a sleep-goal reply as Gson maps it from JSON. The goal number comes from
 * "sleep_goal", and the nested daily and weekly measures come from "user_measure".
 */
package com.library.api.response.base.sleepgoal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSleepData {

    @SerializedName("sleep_goal")
    @Expose
    public long sleepGoal;
    /**
     * Gson leaves this null when the JSON has no "user_measure" key, so callers of getUserMeasure
     * must check for null before reading its lists.
     */
    @SerializedName("user_measure")
    @Expose
    public SleepUserMeasure userMeasure;

    public long getSleepGoal() {
        return sleepGoal;
    }

    public void setSleepGoal(long sleepGoal) {
        this.sleepGoal = sleepGoal;
    }

    public SleepUserMeasure getUserMeasure() {
        return userMeasure;
    }

    public void setUserMeasure(SleepUserMeasure userMeasure) {
        this.userMeasure = userMeasure;
    }

}
