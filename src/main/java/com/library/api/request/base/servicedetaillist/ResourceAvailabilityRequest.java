/*
 * Gson body asking about a resource's availability over a year, with the registration, resource
 * and service ids and the year itself as longs under snake_case JSON keys.
 */
package com.library.api.request.base.servicedetaillist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResourceAvailabilityRequest {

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
     * A whole number, not a date string like the selected_date of the time and booking requests;
     * left unset, it is sent as 0.
     */
    @SerializedName("year")
    @Expose
    public long year;

    public long getRegistrationId() {
        return registrationId;
    }

    public long getResourceId() {
        return resourceId;
    }

    public long getServiceId() {
        return serviceId;
    }

    public long getYear() {
        return year;
    }

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public void setYear(long year) {
        this.year = year;
    }
}
