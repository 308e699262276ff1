/*
 * Binds the array response's element type to CarePlanList and adds no members.
 */
package com.library.api.response.base.careplan;

import com.library.api.response.base.BaseArrayResponse;

public class GetCarePlanResponse extends BaseArrayResponse<CarePlanList> {
}
