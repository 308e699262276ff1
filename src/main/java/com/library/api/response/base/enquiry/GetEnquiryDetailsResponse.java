/*
 * Fixes the shared object-response wrapper's payload to EnquiryDetailsResponse; toString puts a
 * fixed label before the wrapper's text.
 */
package com.library.api.response.base.enquiry;

import com.library.api.response.base.BaseObjectResponse;

public class GetEnquiryDetailsResponse extends BaseObjectResponse<EnquiryDetailsResponse> {
    @Override
    public String toString() {
        return "EnquiryDetailsResponse{" +
                "} " + super.toString();
    }


}
