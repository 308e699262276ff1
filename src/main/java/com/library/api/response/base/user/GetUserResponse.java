/*
 * Binds the generic object response to Login, so Gson parses the payload as the account data.
 */
package com.library.api.response.base.user;

import com.library.api.response.base.BaseObjectResponse;

public class GetUserResponse extends BaseObjectResponse<Login> {

    @Override
    public String toString() {
        return "GetUserResponse{} " + super.toString();
    }
}
