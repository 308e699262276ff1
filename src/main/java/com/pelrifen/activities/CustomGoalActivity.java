/*
 * Collects a step count in one of two modes, chosen by the add_steps int extra. When add_steps is
 * 1, init shows the add-steps title and the date row. In that mode save posts a
 * ManuallyStepsRequest for the chosen date and returns the entered text only after the server
 * confirms. Otherwise the date row is hidden and save returns the text straight to the caller with
 * RESULT_OK. In both modes the value must be between 1 and 40000, the save button tracks whether
 * the field is empty, and the arrows and picker edit the edDate text that save reads back.
 */
package com.pelrifen.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.stepsgoal.ManuallyStepsRequest;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.GetUserLogoutResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.Util.Utils;

import io.fabric.sdk.android.services.common.CommonUtils;

import java.io.IOException;
import java.util.Calendar;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class CustomGoalActivity extends BaseMyAppActivity {


    @BindView(R.id.tv_title)
    public CustomTextView tvTitle;
    @BindView(R.id.tv_sub_title)
    public CustomTextView tvSubTitle;
    @BindView(R.id.ed_steps_entered)
    public CustomEditText edStepsEntered;
    @BindView(R.id.tv_cancel)
    public CustomTextView tvCancel;
    @BindView(R.id.tv_save)
    public CustomTextView tvSave;
    @BindView(R.id.ed_date)
    public CustomEditText edDate;
    /**
     * Row holding the date controls; it is hidden in the return-only mode, where the date is not
     * used.
     */
    @BindView(R.id.ll_forDate)
    public LinearLayout llForDate;
    @BindView(R.id.ll_previous)
    public LinearLayout llPrevious;
    @BindView(R.id.ll_next)
    public LinearLayout llNext;


    /**
     * All date text in edDate uses this pattern; in add-steps mode save reparses it into yyyyMMdd
     * for the request.
     */
    public static String DISPLAY_DATE_FORMAT = "EE, dd MMM yyyy";
    public Calendar mCalendar;
    public DatePickerDialog datePickerDialog;
    /**
     * Today's date in the display pattern, fixed in init and passed to isAllowDates by the next
     * arrow.
     */
    public String mCurrentDate;
    /**
     * Read from preferences in init. Only the add-steps branch of save uses its registration id.
     */
    public UserDetails userDetails;

    @OnClick({R.id.tv_cancel, R.id.tv_save, R.id.ed_date, R.id.ll_previous, R.id.ll_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_save:
                if (validateSteps(edStepsEntered.getText().toString())) {
                    // In "add steps" mode the value is sent to the server, otherwise it is returned to the caller
                    if (getIntent() != null && getIntent().getIntExtra("add_steps", 0) == 1) {
                        ManuallyStepsRequest manuallyStepsRequest = new ManuallyStepsRequest();
                        manuallyStepsRequest.setRegistrationId(userDetails.getRegistrationId());
                        // The text is parsed as a long; validation has already rejected values
                        // outside 1 to 40000.
                        manuallyStepsRequest.setStepValue(Long.parseLong(edStepsEntered.getText().toString()));
                        manuallyStepsRequest.setMeasureDate(Utils.changeDateFormatDynamic(edDate.getText().toString(), DISPLAY_DATE_FORMAT, "yyyyMMdd"));
                        callApiAddManualSteps(manuallyStepsRequest);

                    } else {
                        Intent intent = new Intent();
                        // In return-only mode the raw field text is returned under custom_steps
                        // and the activity finishes at once, with no server call.
                        intent.putExtra("custom_steps", edStepsEntered.getText().toString());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                }
                break;
            case R.id.ed_date:
                // The keyboard opened in init is hidden before the picker dialog is shown.
                hideKeyBoard(findViewById(android.R.id.content));
                showDatePicker();
                break;
            case R.id.ll_previous:
                // Steps the shown date back one day; the shown code sets no lower bound.
                edDate.setText(Utils.getPreviousDate(edDate.getText().toString(), DISPLAY_DATE_FORMAT));
                break;
            case R.id.ll_next:
                // Moves forward one day only when isAllowDates, given today's date and the shown
                // date, returns true.
                if (Utils.isAllowDates(mCurrentDate, edDate.getText().toString(), DISPLAY_DATE_FORMAT))
                    edDate.setText(Utils.getNextDate(edDate.getText().toString(), DISPLAY_DATE_FORMAT));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_goal);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Loaded first so that save can read the registration id.
        userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);
        // Only an extra equal to 1 selects add-steps mode. A missing extra defaults to 0, which
        // keeps the layout's own title and hides the date row.
        if (getIntent().getIntExtra("add_steps", 0) == 1) {
            tvTitle.setText(R.string.text_add_steps);
            tvSubTitle.setText(R.string.text_i_have_taken);
        } else
            llForDate.setVisibility(View.GONE);

        initDatePicker();
        edStepsEntered.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Save is enabled only while the field holds at least one character.
                tvSave.setEnabled(s.length() != 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edStepsEntered.requestFocus();
        CommonUtils.openKeyboard(this, edStepsEntered);
    }

    /**
     * Builds the picker once, starting on today, and shows today's formatted date in edDate.
     */
    private void initDatePicker() {
        mCalendar = Calendar.getInstance();
        mCurrentDate = Utils.getCurrentDate(DISPLAY_DATE_FORMAT);
        edDate.setText(mCurrentDate);
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, month);
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth);
                long milsec = calendar.getTimeInMillis();

                try {
                    edDate.setText(Utils.getDateFromString(milsec, DISPLAY_DATE_FORMAT));
                } catch (Exception e) {
                    edDate.setText(Utils.getDateFromString(milsec, DISPLAY_DATE_FORMAT));
                    e.printStackTrace();
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        // The latest selectable moment is when init ran, so future days cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(mCalendar.getTimeInMillis());
    }

    private void showDatePicker() {
        mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setTitle(null);
        datePickerDialog.show();

    }

    /**
     * Values of 0 or less get the "greater than" message followed by " 0", and values above 40000
     * get the "less than or equal" message followed by " 40000". For example, "0" and "40001"
     * fail, while "1" and "40000" pass.
     */
    private boolean validateSteps(String steps) {
        if (!TextUtils.isEmpty(steps) && Long.parseLong(steps) <= 0) {
            showError(getString(R.string.error_steps_should_be_grater) + " " + 0);
            return false;
        } else if (!TextUtils.isEmpty(steps) && Long.parseLong(steps) > 40000L) {
            showError(getString(R.string.steps_should_be_less_than_or_equalto) + " " + 40000L);
            return false;
        } else {
            return true;
        }

    }

    /**
     * Shows the loader, subscribes to the manual-steps call and tracks the subscription in the
     * inherited mCompositeSubscription. Whichever terminal callback arrives, onCompleted or
     * onError, hides the loader.
     */
    private void callApiAddManualSteps(ManuallyStepsRequest manuallyStepsRequest) {
        showLoader();
        Subscription subscription = mApiManager.addManuallySteps(manuallyStepsRequest)
                .subscribe(new Observer<GetUserLogoutResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        // An HTTP error carries a server body that is parsed for its message. Any
                        // other failure goes to the inherited handleApiError.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();

                            if (body == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                                return;
                            }

                            try {
                                // The body can be read only once. An IOException or an empty or
                                // unparseable body falls back to the generic failure text.
                                ErrorResponse errorResponse = mGson.fromJson(body.string(), ErrorResponse.class);
                                showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                            } catch (IOException | JsonParseException e1) {
                                e1.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }
                        } else {
                            handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(final GetUserLogoutResponse getUserLogoutResponse) {
                        Timber.e("response" + getUserLogoutResponse.toString());
                        // A reply flagged ERROR_FROM_RESPONSE is shown as an error and the
                        // activity stays open for another try. Any other code counts as success.
                        if (getUserLogoutResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(getUserLogoutResponse.getMessage());
                        } else {
                            // The dialog is not cancelable, so only the delayed task below closes
                            // it.
                            AlertDialog.Builder builder = new AlertDialog.Builder(CustomGoalActivity.this);
                            builder.setMessage(getUserLogoutResponse.getMessage())
                                    .setCancelable(false)
                                    .setTitle(getString(R.string.app_name))
                                    .setIcon(R.mipmap.ic_launcher);


                            final AlertDialog alert = builder.create();
                            alert.show();
                            TextView textView = alert.findViewById(android.R.id.message);
                            textView.setTextSize(20);
                            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(16);
                            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(CustomGoalActivity.this, R.color.colorBlack));
                            // Close the confirmation and return the entered value after a short delay
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    alert.dismiss();
                                    Intent intent = new Intent();
                                    // After 2000 ms the raw text is returned under custom_steps,
                                    // the same key as in return-only mode, so the caller gets the
                                    // same extra in both modes.
                                    intent.putExtra("custom_steps", edStepsEntered.getText().toString());
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                }
                            }, 2000);
                        }
                    }
                });

        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
