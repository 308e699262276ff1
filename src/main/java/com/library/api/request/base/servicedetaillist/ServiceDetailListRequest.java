/*
 * Gson body for listing service details, pairing a registration id and a service id with an int
 * search option, each under a snake_case JSON key with plain accessors.
 */
package com.library.api.request.base.servicedetaillist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceDetailListRequest {

    @SerializedName("registration_id")
    @Expose
    public long registrationId;
    /**
     * The only int field among these request classes; no allowed values are checked here, and the
     * default 0 is sent when setServiceSearchOpt is not called.
     */
    @SerializedName("service_search_opt")
    @Expose
    public int serviceSearchOpt;
    @SerializedName("service_id")
    @Expose
    public long serviceId;

    public long getRegistrationId() {
        return registrationId;
    }

    public long getServiceId() {
        return serviceId;
    }

    public int getServiceSearchOpt() {
        return serviceSearchOpt;
    }

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceSearchOpt(int serviceSearchOpt) {
        this.serviceSearchOpt = serviceSearchOpt;
    }
}
