/*
 * Typed response wrapper whose BaseArrayResponse payload is parameterised with ResourceList
 * entries.
 */
package com.library.api.response.resources;

import com.library.api.response.base.BaseArrayResponse;

public class GetResourceListResponse extends BaseArrayResponse<ResourceList> {

    @Override
    public String toString() {
        return "GetResourceListResponse{} " + super.toString();
    }
}
