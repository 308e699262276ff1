/*
 * Adds no fields to BaseResponse; toString puts a fixed label and a space before the parent's
 * text.
 */
package com.library.api.response.base.invite;

import com.library.api.response.base.BaseResponse;

public class GetInviteResponse extends BaseResponse {
    @Override
    public String toString() {
        return "GetUserResponse{}" + " " + super.toString();
    }
}
