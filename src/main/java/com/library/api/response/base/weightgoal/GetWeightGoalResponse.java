/*
 * Typed response wrapper whose BaseObjectResponse payload is a GetWeightData object with
 * measurements and goal.
 */
package com.library.api.response.base.weightgoal;

import com.library.api.response.base.BaseObjectResponse;

public class GetWeightGoalResponse extends BaseObjectResponse<GetWeightData> {

    @Override
    public String toString() {
        return "GetUserResponse{} " + super.toString();
    }
}
