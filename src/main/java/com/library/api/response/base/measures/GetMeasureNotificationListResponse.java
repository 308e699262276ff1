/*
 * Binds BaseArrayResponse to MeasureNotification elements; toString puts a fixed label and a space
 * before the parent's text.
 */
package com.library.api.response.base.measures;

import com.library.api.response.base.BaseArrayResponse;

public class GetMeasureNotificationListResponse extends BaseArrayResponse<MeasureNotification> {
	
	@Override
	public String toString() {
		return "MeasureListResponse{}" + " " + super.toString();
	}
	
}
