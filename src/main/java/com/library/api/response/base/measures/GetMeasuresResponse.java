/*
 * Binds BaseObjectResponse to a single MeasureDataAddedDate payload; toString puts a fixed label
 * and a space before the parent's text.
 */
package com.library.api.response.base.measures;

import com.library.api.response.base.BaseObjectResponse;

public class GetMeasuresResponse extends BaseObjectResponse<MeasureDataAddedDate> {
    
    @Override
    public String toString() {
        return "GetUserResponse{}" + " " + super.toString();
    }
}
