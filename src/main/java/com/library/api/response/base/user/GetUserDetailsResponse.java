/*
 * Binds the generic object response to UserDetails, so Gson parses the payload as the detailed
 * user profile.
 */
package com.library.api.response.base.user;

import com.library.api.response.base.BaseObjectResponse;

public class GetUserDetailsResponse extends BaseObjectResponse<UserDetails> {

    @Override
    public String toString() {
        return "GetUserResponse{} " + super.toString();
    }
}
