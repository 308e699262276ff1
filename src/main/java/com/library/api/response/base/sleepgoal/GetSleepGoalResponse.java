/*
 * Binds the generic object response to GetSleepData, so Gson parses the payload as the sleep-goal
 * data.
 */
package com.library.api.response.base.sleepgoal;

import com.library.api.response.base.BaseObjectResponse;

public class GetSleepGoalResponse extends BaseObjectResponse<GetSleepData> {

    @Override
    public String toString() {
        return "GetUserResponse{} " + super.toString();
    }
}
