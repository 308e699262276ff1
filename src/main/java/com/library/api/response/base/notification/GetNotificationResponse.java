/*
 * Sets DataList as the element type of BaseArrayResponse, so Gson parses the payload into DataList
 * objects, and toString puts the class name in front of the inherited text.
 */
package com.library.api.response.base.notification;

import com.library.api.response.base.BaseArrayResponse;

public class GetNotificationResponse extends BaseArrayResponse<DataList>{

	@Override
	public String toString() {
		return "GetNotificationResponse{} " + super.toString();
	}
}
