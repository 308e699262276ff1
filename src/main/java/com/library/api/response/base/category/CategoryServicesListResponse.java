/*
 * Binds the array response's element type to CategoryParent and adds no members.
 */
package com.library.api.response.base.category;

import com.library.api.response.base.BaseArrayResponse;

public class CategoryServicesListResponse extends BaseArrayResponse<CategoryParent> {
}
