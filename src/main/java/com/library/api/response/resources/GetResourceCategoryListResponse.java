/*
 * Typed response wrapper whose BaseArrayResponse payload is parameterised with
 * ResourceCategoryList entries.
 */
package com.library.api.response.resources;

import com.library.api.response.base.BaseArrayResponse;

public class GetResourceCategoryListResponse extends BaseArrayResponse<ResourceCategoryList> {

    @Override
    public String toString() {
        return "GetResourceCategoryListResponse{} " + super.toString();
    }
}
