/*
 * Gson body for a registration's steps goal, carrying the goal value and an is_delete flag, all as
 * longs under snake_case JSON keys.
 */
package com.library.api.request.base.stepsgoal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StepsGoalRequest {

    @SerializedName("registration_id")
    @Expose
    public long registrationId;
    /**
     * A flag held as a long rather than a boolean, so it is sent as a number; no values are
     * checked here, and it is 0 when unset.
     */
    @SerializedName("is_delete")
    @Expose
    public long isDelete;

    @SerializedName("goal_value")
    @Expose
    public long goalValue;

    public long getGoalValue() {
        return goalValue;
    }

    public long getIsDelete() {
        return isDelete;
    }

    public long getRegistrationId() {
        return registrationId;
    }

    public void setGoalValue(long goalValue) {
        this.goalValue = goalValue;
    }

    public void setIsDelete(long isDelete) {
        this.isDelete = isDelete;
    }

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }
}
