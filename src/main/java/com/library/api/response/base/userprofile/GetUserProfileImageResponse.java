/*
 * Typed response wrapper for the profile image call, whose BaseObjectResponse payload is a single
 * UserDetails object rather than a profile-specific model.
 */
package com.library.api.response.base.userprofile;

import com.library.api.response.base.BaseObjectResponse;
import com.library.api.response.base.user.UserDetails;

public class GetUserProfileImageResponse extends BaseObjectResponse<UserDetails> {

    @Override
   public String toString() {
      return "GetUserResponse{} " + super.toString();
   }
}
