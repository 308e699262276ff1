/*
 * Binds BaseArrayResponse to MedicationsNotification elements; toString puts a fixed label and a
 * space before the parent's text.
 */
package com.library.api.response.base.measures;

import com.library.api.response.base.BaseArrayResponse;

public class GetMedicationsNotificationListResponse extends BaseArrayResponse<MedicationsNotification> {
	
	@Override
	public String toString() {
		return "MedicationsListResponse{}" + " " + super.toString();
	}
	
}
