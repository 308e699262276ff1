/*
 * Binds BaseArrayResponse to String elements, and toString puts a fixed label before the parent's
 * text.
 */
package com.library.api.response.base.invite;

import com.library.api.response.base.BaseArrayResponse;

public class GetCountryCodeResponse extends BaseArrayResponse<String> {
	
	@Override
	public String toString() {
		return "GetCountryCodeResponse{}" + " " + super.toString();
	}
	
}
