/*
 * Typed response wrapper whose BaseObjectResponse payload is one ResourceDetails record.
 */
package com.library.api.response.resources;

import com.library.api.response.base.BaseObjectResponse;

public class GetResourceDetailResponse extends BaseObjectResponse<ResourceDetails> {

    @Override
    public String toString() {
        return "GetResourceDetailResponse{} " + super.toString();
    }
}
