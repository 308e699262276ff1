/*
 * Fixes the shared object-response wrapper's payload type to ArticleDetails; toString puts a fixed
 * label before the wrapper's own text.
 */
package com.library.api.response.base.dailydigest;

import com.library.api.response.base.BaseObjectResponse;

public class ArticleDetailsResponse extends BaseObjectResponse<ArticleDetails> {
    @Override
    public String toString() {
        return "ArticleListResponse{" +
                "} " + super.toString();
    }


}
