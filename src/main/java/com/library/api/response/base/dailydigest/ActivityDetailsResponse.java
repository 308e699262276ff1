/*
 * Fixes the shared object-response wrapper's payload type to ActivityDetails; toString puts a
 * fixed label before the wrapper's own text.
 */
package com.library.api.response.base.dailydigest;

import com.library.api.response.base.BaseObjectResponse;

public class ActivityDetailsResponse extends BaseObjectResponse<ActivityDetails> {
    @Override
    public String toString() {
        return "ArticleListResponse{" +
                "} " + super.toString();
    }
}
