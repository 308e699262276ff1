/*
 * Fixes the shared object-response wrapper's payload to EnquiryListResponseDetails; toString puts
 * a fixed label before the wrapper's text.
 */
package com.library.api.response.base.enquiry;

import com.library.api.response.base.BaseObjectResponse;

public class EnquiryListResponse extends BaseObjectResponse<EnquiryListResponseDetails> {
    @Override
    public String toString() {
        return "UserListResponse{" +
                "} " + super.toString();
    }
}
