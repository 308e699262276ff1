/*
 * Gson request body pairing a registration id with an activity id, sent as registration_id and
 * activity_id.
 */
package com.library.api.request.base.dailydigest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivityDetailsRequest {
    @SerializedName("registration_id")
    @Expose
    public long registrationId;
    /**
     * A primitive long, so it is always written, as 0 when setActivityId was never called.
     */
    @SerializedName("activity_id")
    @Expose
    public long activityId;

    /**
     * @return The registrationId
     */
    public long getRegistrationId() {
        return registrationId;
    }

    /**
     * @param registrationId The registration_id
     */
    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }

    /**
     * @return The activityId
     */
    public long getActivityId() {
        return activityId;
    }

    /**
     * @param activityId The activity_id
     */
    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }
}
