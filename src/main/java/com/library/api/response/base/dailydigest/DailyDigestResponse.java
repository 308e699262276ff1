/*
 * Fixes the shared object-response wrapper's payload type to DailyDigest; toString puts a fixed
 * label before the wrapper's text.
 */
package com.library.api.response.base.dailydigest;

import com.library.api.response.base.BaseObjectResponse;

public class DailyDigestResponse extends BaseObjectResponse<DailyDigest> {
    @Override
    public String toString() {
        return "UserListResponse{" +
                "} " + super.toString();
    }
}
