/*
 * Wraps a single registration id, kept as a String, that Gson serializes under the key
 * registration_id; the accessors only read or replace it.
 */
package com.library.api.request.base.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDetailsRequest {
    @SerializedName("registration_id")
    @Expose
    public String registration_id;

    public String getRegistration_id() {
        return registration_id;
    }

    public void setRegistration_id(String registration_id) {
        this.registration_id = registration_id;
    }
}
