/*
 * Binds BaseObjectResponse to ResourceAvailability as its payload type; toString prefixes a fixed
 * label to the parent's output.
 */
package com.library.api.response.base.servicedetaillist;

import com.library.api.response.base.BaseObjectResponse;

public class ResourceAvailablitiyResponse extends BaseObjectResponse<ResourceAvailability> {

    @Override
    public String toString() {
        return "UserListResponse{" +
                "} " + super.toString();
    }
}
