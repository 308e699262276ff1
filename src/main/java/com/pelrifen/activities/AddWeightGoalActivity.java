/*
 * Lets the user pick a weight goal from five presets (50, 55, 60, 65, 70) or a custom value from
 * CustomWeightGoalActivity, and sends it, or a delete request, to the addWeightGoal API. The
 * chosen value lives in mStepsGoalAdded, shared by the click handler, onActivityResult,
 * validateSteps and the request builder; 0 means nothing is chosen. A positive "edit_steps_goal"
 * extra opens the screen with that value as the custom choice, the presets hidden and delete
 * shown. A successful reply shows a message dialog, then after two seconds returns RESULT_OK and
 * finishes.
 */
package com.pelrifen.activities;

import android.content.DialogInterface;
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

public class AddWeightGoalActivity extends BaseMyAppActivity {

    /**
     * Views bound by ButterKnife.bind in onCreate; the preset buttons are switched between
     * selected and default looks by onViewClicked.
     */
    @BindView(R.id.profile_id)
    public ImageView profileId;
    @BindView(R.id.tv_fifty_kg)
    public CustomTextView tvFiftyKg;
    @BindView(R.id.tv_fifty_five_kg)
    public CustomTextView tvFiftyFiveKg;
    @BindView(R.id.tv_sixty_kg)
    public CustomTextView tvSixtyKg;
    @BindView(R.id.tv_sixty_five_kg)
    public CustomTextView tvSixtyFiveKg;
    @BindView(R.id.tv_seventy_kg)
    public CustomTextView tvSeventyKg;
    @BindView(R.id.tv_other)
    public CustomTextView tvOther;
    @BindView(R.id.tv_back)
    public CustomTextView tvBack;
    @BindView(R.id.tv_done)
    public CustomTextView tvDone;
    @BindView(R.id.img_close)
    public ImageView imgClose;
    @BindView(R.id.fl_parent_other)
    public FrameLayout flParentOther;
    @BindView(R.id.tv_delete)
    public CustomTextView tvDelete;
    /**
     * Read from preferences in init; its registration id goes into every request, so it must be
     * present before Done or Delete is tapped.
     */
    public UserDetails userDetails;
    /**
     * Selected weight goal: a preset value, a custom value or the value being edited; 0 means
     * none, which validateSteps rejects.
     */
    public long mStepsGoalAdded;

    /**
     * Request code for the custom-value screen; onActivityResult only acts on results carrying
     * this code.
     */
    public static final int CUSTOM_GOAL_REQUEST_CODE = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_weight_goal);
        // Views must be bound before init, since init changes their text and visibility.
        ButterKnife.bind(this);
        init();
    }

    /**
     * Used to initialize the classes members
     */
    private void init() {
        userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0 when the extra is absent, so a new goal starts with no selection.
            mStepsGoalAdded = intent.getLongExtra("edit_steps_goal", 0);
            // Editing mode: for example, an extra of 68 shows "68" on the custom button, hides the
            // five presets and reveals the close and delete controls.
            if (mStepsGoalAdded > 0) {
                // Concatenating with "" turns the long into its decimal text, so 68 becomes "68".
                tvOther.setText(mStepsGoalAdded + "");
                tvFiftyKg.setVisibility(View.GONE);
                tvFiftyFiveKg.setVisibility(View.GONE);
                tvSixtyKg.setVisibility(View.GONE);
                tvSixtyFiveKg.setVisibility(View.GONE);
                tvSeventyKg.setVisibility(View.GONE);
                imgClose.setVisibility(View.VISIBLE);
                tvOther.setBackgroundResource(R.drawable.roundedbutton_steps_selector_selected);
                // Highlighted like a selected preset, with the selected background and accent text
                // colour.
                tvOther.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.colorStepsSelector));
                tvDelete.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * One handler for all controls; each preset case sets the goal and highlights its own button
     * while resetting the other four to the default background and white text.
     */
    @OnClick({R.id.tv_fifty_kg, R.id.tv_fifty_five_kg, R.id.tv_sixty_kg, R.id.tv_sixty_five_kg, R.id.tv_seventy_kg, R.id.tv_other,
            R.id.img_close, R.id.tv_back, R.id.tv_delete, R.id.tv_done})
    public void onViewClicked(View view) {
        // Declared once for the Done and Delete cases, which each build a fresh request.
        StepsGoalRequest request;
        switch (view.getId()) {
            case R.id.tv_fifty_kg:
                // Example: tapping this sets the goal to 50; Done then sends 50 with isDelete 0.
                mStepsGoalAdded = 50;
                tvFiftyKg.setBackgroundResource(R.drawable.roundedbutton_steps_selector_selected);
                tvFiftyFiveKg.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);
                tvSixtyKg.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);
                tvSixtyFiveKg.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);
                tvSeventyKg.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);
                tvFiftyKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.colorStepsSelector));
                tvFiftyFiveKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.white));
                tvSixtyKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.white));
                tvSixtyFiveKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.white));
                tvSeventyKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.white));
                break;
            case R.id.tv_fifty_five_kg:
                mStepsGoalAdded = 55;
                tvFiftyFiveKg.setBackgroundResource(R.drawable.roundedbutton_steps_selector_selected);
                tvFiftyFiveKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.colorStepsSelector));
                tvFiftyKg.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);
                tvSixtyKg.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);
                tvSixtyFiveKg.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);
                tvSeventyKg.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);
                tvFiftyFiveKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.colorStepsSelector));
                tvFiftyKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.white));
                tvSixtyKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.white));
                tvSixtyFiveKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.white));
                tvSeventyKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.white));
                break;
            case R.id.tv_sixty_kg:
                mStepsGoalAdded = 60;
                tvSixtyKg.setBackgroundResource(R.drawable.roundedbutton_steps_selector_selected);
                tvSixtyKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.colorStepsSelector));
                tvFiftyKg.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);
                tvFiftyFiveKg.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);
                tvSixtyFiveKg.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);
                tvSeventyKg.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);
                tvFiftyKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.white));
                tvFiftyFiveKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.white));
                tvSixtyFiveKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.white));
                tvSeventyKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.white));
                break;
            case R.id.tv_sixty_five_kg:
                mStepsGoalAdded = 65;
                tvSixtyFiveKg.setBackgroundResource(R.drawable.roundedbutton_steps_selector_selected);
                tvSixtyFiveKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.colorStepsSelector));
                tvFiftyKg.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);
                tvFiftyFiveKg.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);
                tvSixtyKg.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);
                tvSeventyKg.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);
                tvFiftyKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.white));
                tvFiftyFiveKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.white));
                tvSixtyKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.white));
                tvSeventyKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.white));
                break;
            case R.id.tv_seventy_kg:
                // Same pattern as the other presets; adding a preset means resetting it in every
                // other preset case and in the close case.
                mStepsGoalAdded = 70;
                tvSeventyKg.setBackgroundResource(R.drawable.roundedbutton_steps_selector_selected);
                tvSeventyKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.colorStepsSelector));
                tvFiftyKg.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);
                tvFiftyFiveKg.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);
                tvSixtyKg.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);
                tvSixtyFiveKg.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);
                tvFiftyKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.white));
                tvFiftyFiveKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.white));
                tvSixtyKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.white));
                tvSixtyFiveKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.white));
                break;
            case R.id.tv_back:
                // Leaves without setResult, so the caller receives RESULT_CANCELED.
                finish();
                break;
            case R.id.tv_done:
                // Invalid or empty choices stop here with an error and no request is sent.
                if (validateSteps()) {
                    request = new StepsGoalRequest();
                    request.setGoalValue(mStepsGoalAdded);
                    // Saved with isDelete 0 and the chosen value; the Delete case below sends 0
                    // and 1 instead.
                    request.setIsDelete(0);
                    // Reads the registration id from the stored user details at tap time.
                    request.setRegistrationId(userDetails.getRegistrationId());
                    callApiAddGoal(request);
                }
                break;
            case R.id.tv_delete:
                // Delete skips validation and sends a value of 0 with isDelete 1 for the same
                // registration id, so it works even when nothing is selected.
                request = new StepsGoalRequest();
                request.setGoalValue(0);
                request.setIsDelete(1);
                request.setRegistrationId(userDetails.getRegistrationId());
                callApiAddGoal(request);
                break;
            case R.id.img_close:
                // Resets to no selection: the goal becomes 0, the custom button shows "...", all
                // presets reappear unhighlighted and delete is hidden, so Done fails validation
                // until a new value is chosen.
                mStepsGoalAdded = 0;
                imgClose.setVisibility(View.GONE);
                tvOther.setText("...");
                tvFiftyKg.setVisibility(View.VISIBLE);
                tvFiftyFiveKg.setVisibility(View.VISIBLE);
                tvSixtyKg.setVisibility(View.VISIBLE);
                tvSixtyFiveKg.setVisibility(View.VISIBLE);
                tvSeventyKg.setVisibility(View.VISIBLE);
                tvFiftyKg.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);
                tvFiftyFiveKg.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);
                tvSixtyKg.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);
                tvSixtyFiveKg.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);
                tvSeventyKg.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);
                tvFiftyKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.white));
                tvFiftyFiveKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.white));
                tvSixtyKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.white));
                tvSixtyFiveKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.white));
                tvSeventyKg.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.white));
                tvOther.setBackgroundResource(R.drawable.roundedbutton_steps_selector_default);
                tvOther.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.white));
                // INVISIBLE rather than GONE keeps the delete button's space in the layout.
                tvDelete.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_other:
                // The custom value comes back through onActivityResult with this request code.
                startActivityForResult(new Intent(AddWeightGoalActivity.this, CustomWeightGoalActivity.class), CUSTOM_GOAL_REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes leave the current selection unchanged.
        if (requestCode == CUSTOM_GOAL_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                // The custom screen returns the value as a string under "custom_steps"; it is
                // shown as is and parsed as a long to become the goal.
                String stepsNumber = data.getStringExtra("custom_steps");
                tvOther.setText(stepsNumber);
                mStepsGoalAdded = Long.parseLong(stepsNumber);
                // Same layout as editing mode in init, except that the delete button's visibility
                // is left as it was.
                tvFiftyKg.setVisibility(View.GONE);
                tvFiftyFiveKg.setVisibility(View.GONE);
                tvSixtyKg.setVisibility(View.GONE);
                tvSixtyFiveKg.setVisibility(View.GONE);
                tvSeventyKg.setVisibility(View.GONE);
                imgClose.setVisibility(View.VISIBLE);
                tvOther.setBackgroundResource(R.drawable.roundedbutton_steps_selector_selected);
                tvOther.setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.colorStepsSelector));
            }
        }
    }

    /**
     * Used to validate the selected weight goal
     *
     * @return boolean
     */
    private boolean validateSteps() {
        // Accepts 1 to 250 inclusive: 0 (nothing chosen) and 251 are rejected with an error, while
        // 70 and 250 pass.
        if (mStepsGoalAdded > 0 && mStepsGoalAdded <= 250) {
            return true;
        } else {
            showError(getString(R.string.error_invalid_weight));
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Same as the Back button: finishes without setting a result.
        finish();
    }

    /**
     * Used to call the API to add the weight goal
     *
     * @param request StepsGoalRequest containing the request data
     */
    private void callApiAddGoal(StepsGoalRequest request) {
        // The loader is hidden in onCompleted or onError, whichever ends the stream.
        showLoader();
        // The reply type is shared with logout; only its code and message are read here.
        Subscription subscription = mApiManager.addWeightGoal(request).subscribe(new Observer<GetUserLogoutResponse>() {
            @Override
            public void onCompleted() {
                // Runs after onNext on success, so the loader is hidden just as the dialog
                // appears.
                hideLoader();
            }

            @Override
            public void onError(Throwable e) {
                // Hidden before any error is shown, so the loader does not stay up on failure.
                hideLoader();
                if (e instanceof HttpException) {
                    // An HTTP error body is parsed as ErrorResponse JSON and its message is shown.
                    // A missing, empty or unparseable body or a read failure falls back to api_failure.
                    ResponseBody responseBody = ((HttpException) e).response().errorBody();
                    if (responseBody != null) {
                        try {
                            ErrorResponse error = mGson.fromJson(responseBody.string(), ErrorResponse.class);
                            showError(error != null ? error.getError() : getString(R.string.api_failure));
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                            showError(getString(R.string.api_failure));
                        }
                    } else {
                        Timber.e("Error body is null");
                        showError(getString(R.string.api_failure));
                    }
                } else {
                    // Failures that are not HTTP errors go to the base activity's shared handler.
                    handleApiError(e);
                }
            }

            @Override
            public void onNext(GetUserLogoutResponse response) {
                Timber.e("response" + response.toString());
                // A reply with the ERROR_FROM_RESPONSE code is a failure reported inside a normal
                // response; its message is shown and the screen stays open.
                if (response.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                    showError(response.getMessage());
                } else {
                    // Any other code counts as success; the server message is shown in a dialog
                    // that cannot be cancelled by back or by an outside touch.
                    AlertDialog.Builder builder = new AlertDialog.Builder(AddWeightGoalActivity.this);
                    builder.setMessage(response.getMessage())
                            .setCancelable(false)
                            .setTitle(getString(R.string.app_name))
                            .setIcon(R.mipmap.ic_launcher);
                    final AlertDialog alert = builder.create();
                    alert.show();

                    // Looked up only after show(), since the dialog creates its views when first
                    // shown.
                    TextView messageText = alert.findViewById(android.R.id.message);
                    // Enlarges the message text to 20 sp.
                    messageText.setTextSize(20);
                    alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(16);
                    alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(AddWeightGoalActivity.this, R.color.colorBlack));
                    // Close the dialog and return to the caller after a short delay
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            alert.dismiss();
                            // RESULT_OK is set only on this success path; every other exit leaves
                            // the default cancelled result.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }, 2000);
                }
            }
        });
        // Kept in the composite subscription shared with the base activity, so it can be released
        // together with the screen's other subscriptions.
        mCompositeSubscription.add(subscription);
    }
}
