/*
 * Gson request body with a registration id and an integer search option, sent as registration_id
 * and service_search_opt.
 */
package com.library.api.request.base.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryParentRequest {

    @SerializedName("registration_id")
    @Expose
    public long registrationId;
    /**
     * Sent as a plain number; when never set it is written as 0, so an explicit 0 and an unset
     * value look the same to the receiver.
     */
    @SerializedName("service_search_opt")
    @Expose
    public int serviceSearchOpt;

    /**
     * 
     * @return
     *     The registrationId
     */
    public long getRegistrationId() {
        return registrationId;
    }

    /**
     * 
     * @param registrationId
     *     The registration_id
     */
    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }

    /**
     * 
     * @return
     *     The serviceSearchOpt
     */
    public int getServiceSearchOpt() {
        return serviceSearchOpt;
    }

    /**
     * 
     * @param serviceSearchOpt
     *     The service_search_opt
     */
    public void setServiceSearchOpt(int serviceSearchOpt) {
        this.serviceSearchOpt = serviceSearchOpt;
    }
}
