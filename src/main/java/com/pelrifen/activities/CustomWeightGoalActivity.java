package com.pelrifen.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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

    /** A goal outside 1 to 250 kg gets the weight message that AddWeightGoalActivity also shows. */
    @Override
    public void onViewClicked(View view) {
        String goal = edStepsEntered.getText().toString();
        if (view.getId() == R.id.tv_save && !TextUtils.isEmpty(goal) && (Long.parseLong(goal) <= 0 || Long.parseLong(goal) > 250)) {
            showError(getString(R.string.error_invalid_weight));
            return;
        }
        super.onViewClicked(view);
    }
}
