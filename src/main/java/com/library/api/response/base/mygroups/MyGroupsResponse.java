/*
 * Binds the BaseArrayResponse wrapper's element type to MyGroup, the same element
 * AllGroupsResponse uses.
 */
package com.library.api.response.base.mygroups;

import com.library.api.response.base.BaseArrayResponse;

public class MyGroupsResponse extends BaseArrayResponse<MyGroup> {
}
