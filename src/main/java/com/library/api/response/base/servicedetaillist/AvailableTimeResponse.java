/*
 * Binds BaseObjectResponse to AvailableTime as its payload type; toString prepends a fixed label
 * to the parent's output.
 */
package com.library.api.response.base.servicedetaillist;

import com.library.api.response.base.BaseObjectResponse;

public class AvailableTimeResponse extends BaseObjectResponse<AvailableTime> {

    @Override
    public String toString() {
        return "UserListResponse{" +
                "} " + super.toString();
    }
}
