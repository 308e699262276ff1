/*
 * Holds a device id, a device registration id and a numeric registration id for Gson to serialize
 * under the snake_case keys in @SerializedName.
 */
package com.library.api.request.base.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateRegistrationTokenRequest {

    @SerializedName("device_id")
    @Expose
    public String deviceId;
    @SerializedName("device_registration_id")
    @Expose
    public String deviceRegistrationId;
    /**
     * Unlike the String registration ids in other requests, this one is a long, so Gson writes a
     * JSON number and an unset value goes out as 0.
     */
    @SerializedName("registration_id")
    @Expose
    public long registrationId;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceRegistrationId() {
        return deviceRegistrationId;
    }

    public long getRegistrationId() {
        return registrationId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceRegistrationId(String deviceRegistrationId) {
        this.deviceRegistrationId = deviceRegistrationId;
    }

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }

}
