/*
 * Binds the generic array response to TodayNotification, so the payload parses as a list of
 * notification entries.
 */
package com.library.api.response.base.todaysnotifications;

import com.library.api.response.base.BaseArrayResponse;

public class TodaySNotificationsResponse extends BaseArrayResponse<TodayNotification> {
    @Override
    public String toString() {
        return "TodaySNotificationsResponse{} " + super.toString();
    }
}
