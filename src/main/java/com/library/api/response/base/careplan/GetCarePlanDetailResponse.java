/*
 * Fixes BaseObjectResponse's type argument to CarePlanDetail, leaving no open generic type.
 */
package com.library.api.response.base.careplan;

import com.library.api.response.base.BaseObjectResponse;

public class GetCarePlanDetailResponse extends BaseObjectResponse<CarePlanDetail> {
}
