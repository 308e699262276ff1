/*
 * Binds the array response's element type to EcareContactList and adds no members.
 */
package com.library.api.response.base.contacts;

import com.library.api.response.base.BaseArrayResponse;

public class EcareContactsListResponse extends BaseArrayResponse<EcareContactList> {
}
