/*
 * Gson body sending a batch of step readings for one registration, as a list of UserMeasure
 * entries under user_measure.
 */
package com.library.api.request.base.stepsgoal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SetStepsRequest {

    @SerializedName("registration_id")
    @Expose
    public long registrationId;
    /**
     * Starts null, so a default Gson serializer leaves out the user_measure key until
     * setUserMeasure supplies a list; an empty list is sent as [].
     */
    @SerializedName("user_measure")
    @Expose
    public List<UserMeasure> userMeasure = null;

    public long getRegistrationId() {
        return registrationId;
    }

    public List<UserMeasure> getUserMeasure() {
        return userMeasure;
    }

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }

    public void setUserMeasure(List<UserMeasure> userMeasure) {
        this.userMeasure = userMeasure;
    }
}
