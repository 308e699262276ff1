/*
 * Binds BaseObjectResponse to OrgList as its payload type; toString prefixes a fixed label to the
 * parent's output.
 */
package com.library.api.response.base.servicedetaillist;

import com.library.api.response.base.BaseObjectResponse;

public class ServiceDetailListResponse extends BaseObjectResponse<OrgList> {

    @Override
    public String toString() {
        return "UserListResponse{" +
                "} " + super.toString();
    }
}
