/*
 * Carries the device id and registration id sent on logout, each written by Gson under its
 * snake_case key; both are strings, so unset ones stay null.
 */
package com.library.api.request.base.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogoutRequest {

    @SerializedName("device_id")
    @Expose
    public String deviceId;
    @SerializedName("registration_id")
    @Expose
    public String registrationId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
