/*
 * Binds BaseArrayResponse to AppointmentListNew, so Gson deserializes its payload into
 * AppointmentListNew objects.
 */
package com.library.api.response.base.appointment;

import com.library.api.response.base.BaseArrayResponse;

public class AppointmentListResponse extends BaseArrayResponse<AppointmentListNew> {

    @Override
    public String toString() {
        return "UserListResponse{" + "} " + super.toString();
    }

}
