/*
 * Binds BaseArrayResponse to MedicationList elements; toString puts a fixed label and a space
 * before the parent's text.
 */
package com.library.api.response.base.medications;

import com.library.api.response.base.BaseArrayResponse;

public class MedicationListResponse extends BaseArrayResponse<MedicationList> {
    
    @Override
    public String toString() {
        return "GetUserResponse{}" + " " + super.toString();
    }
}
