/*
 * Gson body for booking an appointment. It repeats the four fields of AvailableTimeRequest and
 * adds a chosen hour and minute. All six values are public, have snake_case JSON keys, and are
 * read and written through matching getters and setters.
 */
package com.library.api.request.base.servicedetaillist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookAppointmentRequest {

    /**
     * Unset ids stay 0 and are still sent, because primitive fields are never null and Gson writes
     * them as numbers.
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
    @SerializedName("selected_date")
    @Expose
    public String selectedDate;
    /**
     * Hour and minute travel as two separate numbers, not as one time string, and no range is
     * checked here; for a half-past-nine slot a caller sets selectedTimeHour to 9 and
     * selectedTimeMin to 30.
     */
    @SerializedName("selected_time_hour")
    @Expose
    public long selectedTimeHour;
    @SerializedName("selected_time_min")
    @Expose
    public long selectedTimeMin;

    public long getRegistrationId() {
        return registrationId;
    }

    public long getResourceId() {
        return resourceId;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public long getSelectedTimeHour() {
        return selectedTimeHour;
    }

    public long getSelectedTimeMin() {
        return selectedTimeMin;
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

    public void setSelectedTimeHour(long selectedTimeHour) {
        this.selectedTimeHour = selectedTimeHour;
    }

    public void setSelectedTimeMin(long selectedTimeMin) {
        this.selectedTimeMin = selectedTimeMin;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }
}
