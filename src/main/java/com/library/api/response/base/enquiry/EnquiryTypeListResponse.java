/*
 * Binds the shared array-response wrapper to EnquiryType elements; toString puts a fixed label
 * before the wrapper's text.
 */
package com.library.api.response.base.enquiry;

import com.library.api.response.base.BaseArrayResponse;

public class EnquiryTypeListResponse extends BaseArrayResponse<EnquiryType> {
    @Override
    public String toString() {
        return "UserListResponse{" +
                "} " + super.toString();
    }
}
