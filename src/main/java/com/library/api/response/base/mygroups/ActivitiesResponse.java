/*
 * Binds the BaseArrayResponse wrapper's element type to the daily-digest Activity model.
 */
package com.library.api.response.base.mygroups;

import com.library.api.response.base.BaseArrayResponse;
import com.library.api.response.base.dailydigest.Activity;

public class ActivitiesResponse extends BaseArrayResponse<Activity> {
}
