/*
 * Lets the user rate one night's sleep on a five-step scale for a chosen day and sends that rating
 * to the server. The date field starts at today; the previous and next controls and a date picker
 * change it, and next is allowed only when Utils.isAllowDates accepts the shown date against the
 * date captured at startup. Tapping a rating stores 1 to 5 in sleepRating, zooms the tapped button
 * in and zooms the previously chosen one out. Save checks that a rating was made, then builds a
 * SetSleepRequest with the date rewritten as yyyyMMdd. On success it shows the server message for
 * two seconds and finishes with RESULT_OK.
 */
package com.pelrifen.activities;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.sleepgoal.SetSleepRequest;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.GetUserLogoutResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.Util.Utils;

import java.io.IOException;
import java.util.Calendar;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class CustomAddSleepActivity extends BaseMyAppActivity implements Animation.AnimationListener {

    @BindView(R.id.tv_title)
    public CustomTextView tvTitle;
    @BindView(R.id.tv_cancel)
    public CustomTextView tvCancel;
    @BindView(R.id.tv_save)
    public CustomTextView tvSave;
    @BindView(R.id.ed_date)
    public CustomEditText edDate;
    @BindView(R.id.rb_terrible)
    public RadioButton rbTerrible;
    @BindView(R.id.rb_bad)
    public RadioButton rbBad;
    @BindView(R.id.rb_okay)
    public RadioButton rbOkay;
    @BindView(R.id.rb_good)
    public RadioButton rbGood;
    @BindView(R.id.rb_great)
    public RadioButton rbGreat;
    @BindView(R.id.radio_group_rate)
    public RadioGroup radioGroupRate;
    /**
     * Zoom-in played on the newly chosen rating button; like the zoom-out below, it reports to
     * this activity, so both drive isAnimationFinished.
     */
    public Animation animation;
    public Animation animation2;
    /**
     * Built once in initDatePicker and reused by every showDatePicker call.
     */
    public DatePickerDialog datePickerDialog;
    /**
     * Holds the last date picked in the dialog; its value at creation also gives the dialog's
     * starting date and its maximum date.
     */
    public Calendar mCalendar;

    /**
     * Today's date as text in DISPLAY_DATE_FORMAT, captured once in initDatePicker; the next-day
     * button compares against it.
     */
    public String mCurrentDate;

    /**
     * The rating button currently zoomed in, and the one zoomed in before it that reverseZoom
     * shrinks back; both stay null until the first rating tap.
     */
    public View currentZoomedView;
    public View lastZoomedView;
    /**
     * Read from preferences in initScreen; the save path takes the registration id from it.
     */
    public UserDetails userDetails;
    /**
     * 0 means no rating chosen yet and is rejected by validateSmiley; the buttons set 1 for
     * terrible up to 5 for great.
     */
    public int sleepRating = 0;
    /**
     * Format of the text in edDate; every parse and reformat of that text in this class uses it,
     * so changing it changes how the shown date is read back on save and on previous or next.
     */
    public static String DISPLAY_DATE_FORMAT = "EE, dd MMM yyyy";

    /**
     * Cleared when either zoom animation starts and set again when one ends; rating taps are
     * ignored while it is false.
     */
    public boolean isAnimationFinished = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_add_sleep);
        // Binding must come before initScreen, which writes to tvTitle and edDate.
        ButterKnife.bind(this);
        initScreen();
    }

    /**
     * Loads both zoom animations with this activity as listener, sets the title, loads the user,
     * then fills the date field through initDatePicker.
     */
    private void initScreen() {
        animation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.zoom_in);
        animation2 = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.zoom_out);
        animation.setAnimationListener(this);
        animation2.setAnimationListener(this);
        tvTitle.setText(R.string.add_sleep);
        userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);
        initDatePicker();
    }

    @Override
    public void onAnimationStart(Animation animation) {
        isAnimationFinished = false;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        isAnimationFinished = true;
        // The parameter shadows the field named animation, so this compares the ended animation
        // with the zoom-out instance.
        if (animation == animation2) {
            // end of 2nd animation
            if (lastZoomedView != null) {
                // Detaches the finished zoom-out from the previously chosen button.
                lastZoomedView.clearAnimation();
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onBackPressed() {
        // Finishes without setResult, so the caller receives the default RESULT_CANCELED.
        finish();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_save, R.id.ed_date, R.id.rb_terrible, R.id.rb_bad, R.id.rb_okay, R.id.rb_good, R.id.rb_great,
            R.id.ll_previous, R.id.ll_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_save:
                // With sleepRating still 0, an error is shown and no request is sent.
                if(validateSmiley(sleepRating)){
                    SetSleepRequest setSleepRequest = new SetSleepRequest();
                    setSleepRequest.setRegistrationId(userDetails.getRegistrationId());
                    setSleepRequest.setSleepValue(sleepRating);
                    // The shown text is parsed with DISPLAY_DATE_FORMAT and rewritten as yyyyMMdd
                    // for the request.
                    setSleepRequest.setMeasureDate(Utils.changeDateFormatDynamic(edDate.getText().toString(),DISPLAY_DATE_FORMAT,"yyyyMMdd"));
                    callApiSetSleep(setSleepRequest);
                }
                break;
            case R.id.ed_date:
                hideKeyBoard(findViewById(android.R.id.content));
                showDatePicker();
                break;

            case R.id.rb_terrible:
                // A tap during a running zoom returns early and leaves the rating unchanged.
                if (!isAnimationFinished) {
                    return;
                }
                sleepRating = 1;
                tvSave.setEnabled(true);
                // Tapping the button already zoomed in only resets the rating and enables save.
                // For example, tapping bad then great leaves lastZoomedView as rbBad and
                // currentZoomedView as rbGreat; rbGreat zooms in, rbBad zooms out, and sleepRating
                // becomes 5.
                if (currentZoomedView != rbTerrible) {
                    lastZoomedView = currentZoomedView;
                    currentZoomedView = rbTerrible;
                    rbTerrible.startAnimation(animation);
                    reverseZoom();
                }
                break;
            case R.id.rb_bad:
                if (!isAnimationFinished) {
                    return;
                }
                sleepRating = 2;
                tvSave.setEnabled(true);
                if (currentZoomedView != rbBad) {
                    lastZoomedView = currentZoomedView;
                    currentZoomedView = rbBad;
                    rbBad.startAnimation(animation);
                    reverseZoom();
                }
                break;
            case R.id.rb_okay:
                if (!isAnimationFinished) {
                    return;
                }
                sleepRating = 3;
                tvSave.setEnabled(true);
                if (currentZoomedView != rbOkay) {
                    lastZoomedView = currentZoomedView;
                    currentZoomedView = rbOkay;
                    rbOkay.startAnimation(animation);
                    reverseZoom();
                }
                break;
            case R.id.rb_good:
                if (!isAnimationFinished) {
                    return;
                }
                sleepRating = 4;
                tvSave.setEnabled(true);
                if (currentZoomedView != rbGood) {
                    lastZoomedView = currentZoomedView;
                    currentZoomedView = rbGood;
                    rbGood.startAnimation(animation);
                    reverseZoom();
                }
                break;
            case R.id.rb_great:
                if (!isAnimationFinished) {
                    return;
                }
                sleepRating = 5;
                tvSave.setEnabled(true);
                if (currentZoomedView != rbGreat) {
                    lastZoomedView = currentZoomedView;
                    currentZoomedView = rbGreat;
                    rbGreat.startAnimation(animation);
                    reverseZoom();
                }
                break;
            case R.id.ll_previous:
                // Stepping back has no lower bound here.
                edDate.setText(Utils.getPreviousDate(edDate.getText().toString(),DISPLAY_DATE_FORMAT));
                break;
            case R.id.ll_next:
                // The date stays unchanged unless Utils.isAllowDates accepts the shown date
                // against mCurrentDate.
                if(!Utils.isAllowDates(mCurrentDate, edDate.getText().toString(),DISPLAY_DATE_FORMAT)){
                    return;
                }
                edDate.setText(Utils.getNextDate(edDate.getText().toString(),DISPLAY_DATE_FORMAT));
                break;
        }
    }

    /**
     * Captures today both as a Calendar and as display text, writes that text into edDate, and
     * builds the picker dialog starting at that day.
     */
    private void initDatePicker() {
        mCalendar = Calendar.getInstance();
        mCurrentDate = Utils.getCurrentDate(DISPLAY_DATE_FORMAT);
        edDate.setText(mCurrentDate);

        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                mCalendar.set(Calendar.YEAR, selectedYear);
                mCalendar.set(Calendar.MONTH, selectedMonth);
                mCalendar.set(Calendar.DAY_OF_MONTH, selectedDay);
                // A fresh Calendar keeps the current time of day, and only its date is replaced
                // before it is formatted into edDate.
                Calendar calendar = Calendar.getInstance();
                calendar.set(selectedYear, selectedMonth, selectedDay);
                long timestamp = calendar.getTimeInMillis();
                try {
                    edDate.setText(Utils.getDateFromString(timestamp, DISPLAY_DATE_FORMAT));
                } catch (Exception e) {
                    edDate.setText(Utils.getDateFromString(timestamp, DISPLAY_DATE_FORMAT));
                    e.printStackTrace();
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));

        // Do not allow future dates
        datePickerDialog.getDatePicker().setMaxDate(mCalendar.getTimeInMillis());
    }

    private void showDatePicker() {
        // The title is cleared on every show so the dialog appears without a heading.
        datePickerDialog.setTitle(null);
        datePickerDialog.show();
    }

    /**
     * Returns false and shows the unselected-sleep error only when no rating was chosen.
     */
    private boolean validateSmiley(int no) {
        if (no == 0) {
            showError(getString(R.string.error_unselected_sleep));
            return false;
        }
        return true;
    }

    /**
     * On the first rating tap there is no previous button, so nothing zooms out.
     */
    private void reverseZoom() {
        if (lastZoomedView != null) {
            lastZoomedView.startAnimation(animation2);
        }
    }

    /**
     * Shows the loader, sends the request, and keeps the subscription in mCompositeSubscription
     * with the activity's other subscriptions.
     */
    private void callApiSetSleep(SetSleepRequest setSleepRequest) {
        showLoader();
        Subscription subscription = mApiManager.setSleepGoal(setSleepRequest)
                .subscribe(new Observer<GetUserLogoutResponse>() {

                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            if (errorBody == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                                return;
                            }
                            ErrorResponse errorResponse;
                            try {
                                errorResponse = mGson.fromJson(errorBody.string(), ErrorResponse.class);
                                showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                            } catch (IOException | JsonParseException e1) {
                                e1.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }
                            return;
                        }
                        handleApiError(e);
                    }

                    @Override
                    public void onNext(GetUserLogoutResponse apiResponse) {
                        Timber.e("response" + apiResponse.toString());
                        // A response code equal to ERROR_FROM_RESPONSE shows the message and
                        // leaves the screen open so the user can retry.
                        if (apiResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(apiResponse.getMessage());
                        } else {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(CustomAddSleepActivity.this);

                            builder.setMessage(apiResponse.getMessage())
                                    .setCancelable(false)
                                    .setTitle(getString(R.string.app_name))
                                    .setIcon(R.mipmap.ic_launcher);
                            // The text sizes and colour are set after show(), because the dialog's
                            // message and button views exist only once it has been shown.
                            final AlertDialog alert = builder.create();
                            alert.show();
                            ((TextView) alert.findViewById(android.R.id.message)).setTextSize(20);
                            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(16);
                            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(CustomAddSleepActivity.this, R.color.colorBlack));
                            // After 2000 ms the dialog is closed and the activity finishes with
                            // RESULT_OK and an empty intent. Since the dialog cannot be cancelled,
                            // this is how the screen closes after a successful save.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    alert.dismiss();
                                    Intent returnIntent = new Intent();

                                    setResult(RESULT_OK, returnIntent);
                                    finish();
                                }
                            }, 2000);
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

}
