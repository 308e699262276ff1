/*
 * Gson body naming an action to apply to an activity, from one registration to another. All four
 * values are strings under snake_case JSON keys, and unlike the other requests here, the class is
 * built through a four-argument constructor.
 */
package com.library.api.request.base.setActivityAction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivityActionRequest {

    @SerializedName("action")
    @Expose
    public String action;
    @SerializedName("activity_id")
    @Expose
    public String activityId;
    @SerializedName("registration_id")
    @Expose
    public String registrationId;
    @SerializedName("to_registration_id")
    @Expose
    public String toRegistrationId;


    /**
     * Arguments come in the order registrationId, activityId, toRegistrationId, action, which
     * differs from the field order; all four are String, so the compiler cannot catch swapped
     * arguments.
     */
    public ActivityActionRequest(String registrationId, String activityId, String toRegistrationId, String action) {
        this.registrationId = registrationId;
        this.activityId = activityId;
        this.toRegistrationId = toRegistrationId;
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getToRegistrationId() {
        return toRegistrationId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setToRegistrationId(String toRegistrationId) {
        this.toRegistrationId = toRegistrationId;
    }
}
