/*
 * Reuses the base response with no payload type, overriding only toString.
 */
package com.library.api.response.base.user;

import com.library.api.response.base.BaseResponse;

public class GetUserLogoutResponse extends BaseResponse {

    @Override
    public String toString() {
        return "GetUserResponse{} " + super.toString();
    }
}
