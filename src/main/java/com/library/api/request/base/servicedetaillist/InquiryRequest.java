/*
 * Gson body for an inquiry about a service. It carries registration, resource, service and
 * organisation ids as longs and a serviceDetails string, each under its snake_case JSON key with
 * plain accessors.
 */
package com.library.api.request.base.servicedetaillist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InquiryRequest {

    @SerializedName("registration_id")
    @Expose
    public long registrationId;
    @SerializedName("resource_id")
    @Expose
    public long resourceId;
    @SerializedName("service_id")
    @Expose
    public long serviceId;
    /**
     * org_id appears only in this request among the servicedetaillist classes; like the other ids,
     * it is sent as 0 when never set.
     */
    @SerializedName("org_id")
    @Expose
    public long orgId;
    /**
     * Not checked for length or content; a null value is left out by a default Gson serializer,
     * while an empty string is sent as is.
     */
    @SerializedName("service_details")
    @Expose
    public String serviceDetails;

    public long getOrgId() {
        return orgId;
    }

    public long getRegistrationId() {
        return registrationId;
    }

    public long getResourceId() {
        return resourceId;
    }

    public String getServiceDetails() {
        return serviceDetails;
    }

    public long getServiceId() {
        return serviceId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public void setServiceDetails(String serviceDetails) {
        this.serviceDetails = serviceDetails;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }
}
