/*
 * Fixes the shared object-response wrapper's payload type to ForumsDetails; toString puts a fixed
 * label before the wrapper's own text.
 */
package com.library.api.response.base.dailydigest;

import com.library.api.response.base.BaseObjectResponse;

public class ForumsDetailsResponse extends BaseObjectResponse<ForumsDetails> {
    @Override
    public String toString() {
        return "ArticleListResponse{" +
                "} " + super.toString();
    }
}
