/*
 * Fixes BaseObjectResponse's type argument to EcareContactDetail and adds no members.
 */
package com.library.api.response.base.contacts;

import com.library.api.response.base.BaseObjectResponse;

public class EcareContactDetailResponse extends BaseObjectResponse<EcareContactDetail> {
}
