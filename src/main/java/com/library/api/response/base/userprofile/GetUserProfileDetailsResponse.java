/*
 * Typed response wrapper whose BaseObjectResponse payload is a single UserProfileDetails object
 * holding profile types and details.
 */
package com.library.api.response.base.userprofile;

import com.library.api.response.base.BaseObjectResponse;

public class GetUserProfileDetailsResponse extends BaseObjectResponse<UserProfileDetails> {
    @Override
   public String toString() {
      return "GetUserResponse{} " + super.toString();
   }
}
