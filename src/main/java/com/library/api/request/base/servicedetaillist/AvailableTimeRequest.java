/*
 * Gson body asking for available times, with registration, resource and service ids plus a
 * selected date string, each under a snake_case JSON key with plain getters and setters.
 */
package com.library.api.request.base.servicedetaillist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailableTimeRequest {

    /**
     * Unset long ids stay 0 and are still written to the JSON, since primitives are never null.
     */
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
     * Kept as a plain string, so its format is whatever the caller passes; left null, it is
     * dropped by a default Gson serializer.
     */
    @SerializedName("selected_date")
    @Expose
    public String selectedDate;

    public long getRegistrationId() {
        return registrationId;
    }

    public long getResourceId() {
        return resourceId;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public long getServiceId() {
        return serviceId;
    }

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }
}
