/*
 * Lets the user enter a body weight and a measurement date, posts them to the server, and then
 * returns the entered text to the caller. onCreate binds the views and calls init. init loads the
 * stored user, wires the watcher that enables save, and builds a date picker set to today. Tapping
 * save validates the value and builds a SetWeightRequest from the registration id, the weight and
 * a yyyyMMdd date, then hands it to callApiSetWeight. A successful reply shows a confirmation that
 * closes itself after two seconds and finishes with RESULT_OK. The arrows and the picker only
 * change the date text that save reads back.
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
import com.library.api.request.base.weightgoal.SetWeightRequest;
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

public class CustomAddWeightActivity extends BaseMyAppActivity {


    @BindView(R.id.tv_title)
    public CustomTextView tvTitle;
    @BindView(R.id.tv_sub_title)
    public CustomTextView tvSubTitle;
    @BindView(R.id.ed_weight_entered)
    public CustomEditText edWeightEntered;
    @BindView(R.id.tv_cancel)
    public CustomTextView tvCancel;
    @BindView(R.id.tv_save)
    public CustomTextView tvSave;
    @BindView(R.id.ed_date)
    public CustomEditText edDate;
    @BindView(R.id.ll_previous)
    public LinearLayout llPrevious;
    @BindView(R.id.ll_next)
    public LinearLayout llNext;


    /**
     * Every date shown in edDate uses this pattern. Save, both arrows and the picker all parse or
     * produce text in it, so changing it here changes all of them.
     */
    public static String DISPLAY_DATE_FORMAT = "EE, dd MMM yyyy";
    /**
     * Starts as the moment init ran, which also becomes the picker's maximum date. The picker
     * callback updates it later.
     */
    public Calendar mCalendar;
    public DatePickerDialog datePickerDialog;
    /**
     * Today's date in the display pattern, captured once in init and passed to isAllowDates by the
     * next arrow.
     */
    public String mCurrentDate;

    /**
     * Loaded from preferences in init and read on save for the registration id.
     */
    public UserDetails userDetails;


    /**
     * Shows the loader, subscribes to the add-weight call and tracks the subscription in the
     * inherited mCompositeSubscription. Whichever terminal callback arrives, onCompleted or
     * onError, hides the loader.
     */
    private void callApiSetWeight(SetWeightRequest setWeightRequest) {
        showLoader();
        Subscription subscription = mApiManager.addWeight(setWeightRequest)
                .subscribe(new Observer<GetUserLogoutResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        // An HTTP error carries a server body that is parsed into ErrorResponse
                        // for its message. Any other failure, such as an IOException from the
                        // network, goes to the inherited handleApiError.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();

                            if (body == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                                return;
                            }

                            try {
                                // The error body can be read only once. An empty body parses to
                                // null and falls back to the generic failure text, as do an
                                // IOException and malformed JSON.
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
                        // activity stays open, so the user can correct the value and save again.
                        // Any other code counts as success.
                        if (getUserLogoutResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(getUserLogoutResponse.getMessage());
                        } else {
                            // The dialog is not cancelable, so back presses and outside taps
                            // cannot close it before the delayed task below does.
                            AlertDialog.Builder builder = new AlertDialog.Builder(CustomAddWeightActivity.this);
                            builder.setMessage(getUserLogoutResponse.getMessage())
                                    .setCancelable(false)
                                    .setTitle(getString(R.string.app_name))
                                    .setIcon(R.mipmap.ic_launcher);


                            final AlertDialog alert = builder.create();
                            alert.show();
                            TextView textView = alert.findViewById(android.R.id.message);
                            textView.setTextSize(20);
                            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(16);
                            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(CustomAddWeightActivity.this, R.color.colorBlack));
                            // Close the confirmation and return the entered value after a short delay
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    alert.dismiss();
                                    Intent intent = new Intent();
                                    // The result carries the raw field text, not the parsed float,
                                    // under the key custom_steps.
                                    intent.putExtra("custom_steps", edWeightEntered.getText().toString());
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

    @OnClick({R.id.tv_cancel, R.id.tv_save, R.id.ed_date, R.id.ll_previous, R.id.ll_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_save:
                // On a bad value validation shows its own error and returns false, so no request
                // is built and the activity stays open.
                if (validateWeight(edWeightEntered.getText().toString())) {
                    SetWeightRequest setWeightRequest = new SetWeightRequest();
                    setWeightRequest.setRegistrationId(userDetails.getRegistrationId());
                    setWeightRequest.setWeightValue(Float.parseFloat(edWeightEntered.getText().toString()));
                    // The shown text is reparsed from the display pattern into the yyyyMMdd form
                    // that the request carries.
                    setWeightRequest.setMeasureDate(Utils.changeDateFormatDynamic(edDate.getText().toString(), DISPLAY_DATE_FORMAT, "yyyyMMdd"));
                    callApiSetWeight(setWeightRequest);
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
                // date, returns true; otherwise the tap does nothing.
                if (Utils.isAllowDates(mCurrentDate, edDate.getText().toString(), DISPLAY_DATE_FORMAT))
                    edDate.setText(Utils.getNextDate(edDate.getText().toString(), DISPLAY_DATE_FORMAT));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_add_weight);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Must run before any save, because save reads the registration id from this object.
        userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);

        tvTitle.setText(R.string.text_add_your_weight);
        tvSubTitle.setText(R.string.hint_weight);

        initDatePicker();
        edWeightEntered.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Save is enabled only while the field holds at least one character; deleting the
                // last digit disables it again.
                tvSave.setEnabled(s.length() != 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Focus and the keyboard go to the weight field so the user can type at once.
        edWeightEntered.requestFocus();
        CommonUtils.openKeyboard(this, edWeightEntered);
    }

    /**
     * Builds the picker once per activity, starting on today, and puts today's formatted date into
     * edDate.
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
     * Accepts values above 0 and up to 250 inclusive. For example, "0" and "250.5" are rejected
     * while "250" and "72.4" pass. Text that is not a number, such as ".", throws
     * NumberFormatException, which is caught and rejected with the same message.
     */
    private boolean validateWeight(String weight) {
        try {
            if (!TextUtils.isEmpty(weight) && (Float.parseFloat(weight) <= 0 || Float.parseFloat(weight) > 250.0F)) {
                showError(getString(R.string.error_invalid_weight));
                return false;
            }
        } catch (NumberFormatException e) {
            showError(getString(R.string.error_invalid_weight));
            return false;
        }
        return true;
    }
}
