/*
 * Holds a steps-goal payload from JSON: a count read from "StepsCount" and a list of dated step
 * readings read from "user_measure".
 */
package com.library.api.response.base.stepsgoal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StepsGoal {

    /**
     * This JSON key is capitalised, unlike the snake_case keys elsewhere, so renaming the key
     * string breaks parsing.
     */
    @SerializedName("StepsCount")
    @Expose
    public long stepsCount;
    /**
     * Stays null when the key is absent from the reply.
     */
    @SerializedName("user_measure")
    @Expose
    public List<UserMeasure> userMeasure = null;

    public long getStepsCount() {
        return stepsCount;
    }

    public void setStepsCount(long stepsCount) {
        this.stepsCount = stepsCount;
    }

    public List<UserMeasure> getUserMeasure() {
        return userMeasure;
    }

    public void setUserMeasure(List<UserMeasure> userMeasure) {
        this.userMeasure = userMeasure;
    }

}
