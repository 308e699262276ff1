/*
 * Binds BaseObjectResponse to ActivateUserDetail as its payload type; toString only prefixes a
 * fixed label to the parent's text.
 */
package com.library.api.response.base.register;

import com.library.api.response.base.BaseObjectResponse;

public class GetRegisterForCodeResponse extends BaseObjectResponse<ActivateUserDetail> {

    @Override
    public String toString() {
        return "GetUserResponse{" +
                "} " + super.toString();
    }
}
