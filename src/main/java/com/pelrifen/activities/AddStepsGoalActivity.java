/*
 * Lets the user set, change or delete a daily steps goal. The three preset buttons set
 * mStepsGoalAdded to 8000, 10000 or 12000 and highlight the chosen one. The other button opens
 * CustomGoalActivity; its result shows the custom number and hides the presets. A positive goal
 * passed in the intent opens the screen in that custom state with delete visible. Done sends the
 * goal only when it is positive, delete sends a zero goal flagged for deletion, and a successful
 * reply shows a two-second dialog before returning RESULT_OK.
 */
package com.pelrifen.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.stepsgoal.StepsGoalRequest;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.GetUserLogoutResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

/**
 * The goal lives in mStepsGoalAdded, and the same save call handles both setting and deleting it.
 */
public class AddStepsGoalActivity extends BaseMyAppActivity {

    //region ====================constants=====================
    public static final int CUSTOM_GOAL_REQUEST_CODE = 10;
    //endregion ====================constants=====================

    //region ====================widgets=====================
    @BindView(R.id.fl_parent_other)
    public FrameLayout flParentOther;

    //region ==========UI Components==========

    @BindView(R.id.tv_done)
    public CustomTextView tvDone;

    @BindView(R.id.tv_delete)
    public CustomTextView tvDelete;

    @BindView(R.id.tv_eight)
    public CustomTextView tvEight;

    @BindView(R.id.tv_ten)
    public CustomTextView tvTen;

    @BindView(R.id.tv_twelve)
    public CustomTextView tvTwelve;

    @BindView(R.id.img_close)
    public ImageView imgClose;

    @BindView(R.id.tv_other)
    public CustomTextView tvOther;

    @BindView(R.id.profile_id)
    public ImageView profileId;

    @BindView(R.id.tv_back)
    public CustomTextView tvBack;

    //endregion ==========UI Components==========

    //endregion ====================widgets=====================

    //region ====================Variables=====================
    public long mStepsGoalAdded;

    /**
     * Loaded once in init and read for the registration id by both the done and delete requests.
     */
    public UserDetails userDetails;
    //endregion====================Variables====================

    //region ====================Lifecycle Callbacks=====================
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goal);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
    //endregion ====================Lifecycle Callbacks=====================

    //region===================Other================
    private void init() {
        // The user record is read from preferences, then the goal passed in the intent is checked.
        userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);

        //get steps value from intent to update goal
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0 when the extra is absent, and 0 leaves the presets showing with delete
            // hidden.
            mStepsGoalAdded = intent.getLongExtra("edit_steps_goal", 0);

            if (mStepsGoalAdded > 0) {
                // Concatenating with an empty string turns the long into text; for example, 7500
                // is shown as "7500".
                tvOther.setText("" + mStepsGoalAdded);
                tvEight.setVisibility(View.GONE);
                tvTen.setVisibility(View.GONE);
                tvTwelve.setVisibility(View.GONE);
                imgClose.setVisibility(View.VISIBLE);
                // Matches the look of a returned custom goal and also shows delete, because an
                // existing goal can be removed.
                tvOther.setBackgroundResource(R.drawable.roundedbutton_steps_selector_selected);
                tvOther.setTextColor(ContextCompat.getColor(this, R.color.colorStepsSelector));
                tvDelete.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * * This method will validate the steps goal data.
     *
     * @return boolean
     */
    private boolean validateSteps() {
        // Zero means no goal has been chosen, or the custom goal was cleared with the close icon.
        if (mStepsGoalAdded > 0) {
            return true;
        } else {
            return false;
        }
    }


    //endregion===================Other=================

    //region====================callback Methods=====================

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for a confirmed result from CustomGoalActivity that carries data.
        if (requestCode == CUSTOM_GOAL_REQUEST_CODE && resultCode == RESULT_OK && null != data) {
            String customGoalAdded = data.getStringExtra("custom_steps");
            tvOther.setText(customGoalAdded);
            // The returned text is expected to be a whole number; for example, "15000" sets the
            // goal to 15000.
            mStepsGoalAdded = Long.parseLong(customGoalAdded);
            //hide the preset goals and show the custom goal as selected.
            tvEight.setVisibility(View.GONE);
            tvTen.setVisibility(View.GONE);
            tvTwelve.setVisibility(View.GONE);
            imgClose.setVisibility(View.VISIBLE);
            // Unlike init, delete visibility is left as it is here.
            tvOther.setBackgroundResource(R.drawable.roundedbutton_steps_selector_selected);
            tvOther.setTextColor(ContextCompat.getColor(this, R.color.colorStepsSelector));
        }
    }

    //endregion====================callback Methods=====================

    //region====================Retrofit Methods=====================

    /**
     * This method will add the  steps goal to server.
     *
     * @param request goal to add or delete
     */
    private void callApiAddGoal(final StepsGoalRequest request) {
        // The loader is hidden again in onCompleted or onError.
        showLoader();

        Subscription subscription = mApiManager.addStepsGoal(request)
                .subscribe(new Observer<GetUserLogoutResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        // HTTP error replies are read as a JSON ErrorResponse, falling back to the
                        // generic failure string when the body is missing, cannot be read or
                        // parsed, or parses to null.
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            if (responseBody != null) {
                                try {
                                    ErrorResponse errorResponse = mGson.fromJson(responseBody.string(), ErrorResponse.class);
                                    showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                                } catch (IOException | JsonParseException e1) {
                                    e1.printStackTrace();
                                    showError(getString(R.string.api_failure));
                                }
                            } else {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                            }
                        } else {
                            // Any other failure goes to the base activity's handleApiError.
                            handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(GetUserLogoutResponse response) {
                        // Logs the whole reply before its code is checked.
                        Timber.e("response" + response.toString());

                        // A body-level error code shows the server message and leaves the screen
                        // open.
                        if (response.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(response.getMessage());
                        } else {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(AddStepsGoalActivity.this);
                            builder.setMessage(response.getMessage())
                                    .setCancelable(false)
                                    .setTitle(getString(R.string.app_name))
                                    .setIcon(R.mipmap.ic_launcher);
                            final AlertDialog alert = builder.create();
                            alert.show();
                            // Text styles are changed after show(), once the dialog's views are
                            // available.
                            TextView dialogMessage = alert.findViewById(android.R.id.message);
                            dialogMessage.setTextSize(20);
                            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(16);
                            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(AddStepsGoalActivity.this, R.color.colorBlack));

                            // close the message after two seconds and return to the caller
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Dismisses the dialog, sets RESULT_OK with no data and
                                    // finishes.
                                    alert.dismiss();
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }, 2000);

                        }
                    }
                });
        // Added to the composite held by the base activity.
        mCompositeSubscription.add(subscription);
    }
    //endregion====================Retrofit Methods=====================

    //region =========================onclick==========
    @OnClick(R.id.tv_delete)
    public void onDeleteViewClicked() {
        // Deletion uses the same endpoint with a goal of 0 and the delete flag set to 1.
        StepsGoalRequest stepsGoalRequest = new StepsGoalRequest();
        stepsGoalRequest.setGoalValue(0);
        stepsGoalRequest.setIsDelete(1);
        stepsGoalRequest.setRegistrationId(userDetails.getRegistrationId());
        callApiAddGoal(stepsGoalRequest);
    }

    @OnClick({R.id.tv_back, R.id.tv_done, R.id.tv_eight, R.id.tv_ten, R.id.tv_twelve, R.id.img_close, R.id.tv_other})
    public void onViewClicked(View view) {
        // Presets only change the selection and its highlight. Nothing is sent until done is
        // pressed.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;

            case R.id.tv_done:
                // Does nothing when no positive goal is set; no error message is shown.
                if (validateSteps()) {
                    StepsGoalRequest stepsGoalRequest = new StepsGoalRequest();
                    stepsGoalRequest.setGoalValue(mStepsGoalAdded);
                    // A delete flag of 0 marks this request as a save, not a removal.
                    stepsGoalRequest.setIsDelete(0);
                    stepsGoalRequest.setRegistrationId(userDetails.getRegistrationId());
                    callApiAddGoal(stepsGoalRequest);

                }
                break;
            case R.id.tv_eight:
                // Each preset highlights itself and resets the other two to the default background
                // and white text.
                mStepsGoalAdded = 8000;
                tvEight.setBackgroundResource(R.drawable.roundedbutton_steps_selector_selected);
                tvTen.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);
                tvTwelve.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);

                tvEight.setTextColor(ContextCompat.getColor(this, R.color.colorStepsSelector));
                tvTen.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvTwelve.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case R.id.tv_ten:
                mStepsGoalAdded = 10000;
                tvTen.setBackgroundResource(R.drawable.roundedbutton_steps_selector_selected);
                tvTen.setTextColor(ContextCompat.getColor(this, R.color.colorStepsSelector));
                tvTwelve.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);
                tvEight.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);

                tvTen.setTextColor(ContextCompat.getColor(this, R.color.colorStepsSelector));
                tvTwelve.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvEight.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case R.id.tv_twelve:
                mStepsGoalAdded = 12000;
                tvTwelve.setBackgroundResource(R.drawable.roundedbutton_steps_selector_selected);
                tvTwelve.setTextColor(ContextCompat.getColor(this, R.color.colorStepsSelector));
                tvTen.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);
                tvEight.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);

                tvTen.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvTwelve.setTextColor(ContextCompat.getColor(this, R.color.colorStepsSelector));
                tvEight.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;

            case R.id.tv_other:
                // The custom value comes back through onActivityResult under
                // CUSTOM_GOAL_REQUEST_CODE.
                Intent customGoal = new Intent(this, CustomGoalActivity.class);
                startActivityForResult(customGoal, CUSTOM_GOAL_REQUEST_CODE);
                break;
            case R.id.img_close:
                // Clears the goal and restores the preset choices, so done does nothing until a
                // new goal is picked.
                mStepsGoalAdded = 0;
                imgClose.setVisibility(View.GONE);
                tvOther.setText("...");
                tvEight.setVisibility(View.VISIBLE);
                tvTen.setVisibility(View.VISIBLE);
                tvTwelve.setVisibility(View.VISIBLE);
                tvOther.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);
                tvOther.setTextColor(ContextCompat.getColor(this, R.color.white));
                // INVISIBLE keeps delete's space in the layout while hiding it.
                tvDelete.setVisibility(View.INVISIBLE);
                break;


        }
    }
    //endregion=========================onclick==========

}
