/*
 * Binds the generic data payload to AppointmentDetail, so Gson deserializing into this class
 * builds an AppointmentDetail for data.
 */
package com.library.api.response.base.appointment;

import com.library.api.response.base.BaseObjectResponse;

public class AppointmenDetailsResponse extends BaseObjectResponse<AppointmentDetail> {

    @Override
    public String toString() {
        return "UserListResponse{" + "} " + super.toString();
    }
}
