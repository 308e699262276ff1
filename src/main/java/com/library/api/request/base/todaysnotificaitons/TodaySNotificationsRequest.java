/*
 * Adds nothing to GeneralRequst; it only gives that request its own type.
 */
package com.library.api.request.base.todaysnotificaitons;

import com.library.api.request.base.GeneralRequst;

public class TodaySNotificationsRequest extends GeneralRequst {
}
