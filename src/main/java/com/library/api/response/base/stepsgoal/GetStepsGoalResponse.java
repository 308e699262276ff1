/*
 * Binds the generic object response to StepsGoal, so Gson parses the payload as the steps-goal
 * data.
 */
package com.library.api.response.base.stepsgoal;

import com.library.api.response.base.BaseObjectResponse;

public class GetStepsGoalResponse extends BaseObjectResponse<StepsGoal> {

    @Override
    public String toString() {
        return "GetUserResponse{} " + super.toString();
    }
}
