/*
 * Carries login credentials and device details as a Gson body; each public field is written under
 * the snake_case key in its @SerializedName, and the plain getters and setters only read or
 * replace those fields.
 */
package com.library.api.request.base.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("device_id")
    @Expose
    public String device_id;
    @SerializedName("device_registration_id")
    @Expose
    public String device_registration_id;
    @SerializedName("device_type")
    @Expose
    public String device_type;
    @SerializedName("password")
    @Expose
    public String password;
    @SerializedName("username")
    @Expose
    public String username;

    public String getDevice_id() {
        return device_id;
    }

    public String getDevice_registration_id() {
        return device_registration_id;
    }

    public String getDevice_type() {
        return device_type;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_registration_id(String device_registration_id) {
        this.device_registration_id = device_registration_id;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
