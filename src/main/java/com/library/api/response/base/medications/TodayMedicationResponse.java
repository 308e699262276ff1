/*
 * Binds BaseArrayResponse to TodayMedication elements; toString puts a fixed label and a space
 * before the parent's text.
 */
package com.library.api.response.base.medications;

import com.library.api.response.base.BaseArrayResponse;

public class TodayMedicationResponse extends BaseArrayResponse<TodayMedication> {
    
    @Override
    public String toString() {
        return "GetUserResponse{}" + " " + super.toString();
    }
}
