/*
 * Extends BaseResponse with no payload of its own, adding only a toString that prefixes a label.
 */
package com.library.api.response.base.servicedetaillist;

import com.library.api.response.base.BaseResponse;

public class BookAppointmentResponse extends BaseResponse {

    @Override
    public String toString() {
        return "GetUserResponse{" +
                "} " + super.toString();
    }
}
