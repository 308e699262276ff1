package com.pelrifen.activities;

import android.os.Bundle;

import com.pelrifen.R;

/**
 * The "other" weight goal of AddWeightGoalActivity: CustomGoalActivity's return-a-number mode with
 * weight texts. The typed value comes back as "custom_steps" with RESULT_OK.
 */
public class CustomWeightGoalActivity extends CustomGoalActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(R.string.add_your_goal);
        tvSubTitle.setText(R.string.kg);
        edStepsEntered.setHint(R.string.hint_weight);
    }
}
