/*
 * Typed response wrapper for the profile upload call, whose BaseObjectResponse payload is a single
 * UserDetails object, the same payload type as the image response.
 */
package com.library.api.response.base.userprofile;

import com.library.api.response.base.BaseObjectResponse;
import com.library.api.response.base.user.UserDetails;

public class GetUserProfileUploadResponse extends BaseObjectResponse<UserDetails> {


    @Override
   public String toString() {
      return "GetUserResponse{} " + super.toString();
   }
}
