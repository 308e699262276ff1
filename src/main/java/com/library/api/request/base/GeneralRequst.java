/*
 * Gson request body holding only a registration id, written as registration_id and sent as 0 when
 * never set.
 */
package com.library.api.request.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeneralRequst {
    @SerializedName("registration_id")
    @Expose
    public long registrationId;


    public long getRegistrationId() {
        return registrationId;
    }


    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }


}
