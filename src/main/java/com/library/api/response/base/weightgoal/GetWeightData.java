/*
 * Payload of GetWeightGoalResponse, joining the user's daily and weekly weight series
 * (user_measure) with a numeric weight goal.
 */
package com.library.api.response.base.weightgoal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetWeightData {

    @SerializedName("user_measure")
    @Expose
    public UserMeasure userMeasure;
    /**
     * The JSON key is matched case-sensitively, so only a capitalised Weight_goal fills this;
     * otherwise the primitive long stays 0.
     */
    @SerializedName("Weight_goal")
    @Expose
    public long weightGoal;

    public UserMeasure getUserMeasure() {
        return userMeasure;
    }

    public long getWeightGoal() {
        return weightGoal;
    }

    public void setUserMeasure(UserMeasure userMeasure) {
        this.userMeasure = userMeasure;
    }

    public void setWeightGoal(long weightGoal) {
        this.weightGoal = weightGoal;
    }

}
