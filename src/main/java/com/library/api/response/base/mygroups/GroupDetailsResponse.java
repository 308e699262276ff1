/*
 * Binds the BaseObjectResponse wrapper's object payload to one GroupDetails.
 */
package com.library.api.response.base.mygroups;

import com.library.api.response.base.BaseObjectResponse;

public class GroupDetailsResponse extends BaseObjectResponse<GroupDetails> {
}
