/*
 * Shows the details of one appointment and lets a professional confirm a new appointment. The data
 * comes in one of two intent forms. A "cal_id" extra, paired with "cal_type", starts an
 * appointment-detail API call, and setAppointmentDetailData renders the response. An "appointment"
 * parcelable notification item is instead rendered at once by setAppointmentDetailDataNew. Both
 * renderers set mCalId and decide whether the confirm button shows, and a confirm click sends that
 * id with the stored user's registration id. Each API call runs as an Rx subscription added to
 * mCompositeSubscription, shows a loader until it ends and turns HTTP error bodies into messages.
 */
package com.pelrifen.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.appointment.AppointmentDetailRequest;
import com.library.api.request.base.appointment.ConfirmAppointmentRequest;
import com.library.api.response.base.appointment.AppointmenDetailsResponse;
import com.library.api.response.base.appointment.AppointmentDetail;
import com.library.api.response.base.appointment.Todaydatum;
import com.library.api.response.base.notification.AppNotificationsItem;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.GetUserLogoutResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.Util.Utils;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

/**
 * Depends on mPrefUtils, mApiManager, mGson, mCompositeSubscription and the loader and error
 * helpers, all inherited from BaseMyAppActivity.
 */
public class AppointmentActivity extends BaseMyAppActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate. They are null before that call and
     * after the binding is unbound.
     */
    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public CustomTextView tvTitle;
    @BindView(R.id.tv_doctor_lable)
    public CustomTextView tvDoctorLable;
    @BindView(R.id.tv_doctor_value)
    public CustomTextView tvDoctorValue;
    @BindView(R.id.tv_patient_lable)
    public CustomTextView tvPatientLable;
    @BindView(R.id.tv_patient_value)
    public CustomTextView tvPatientValue;
    @BindView(R.id.tv_status_lable)
    public CustomTextView tvStatusLable;
    @BindView(R.id.tv_status_value)
    public CustomTextView tvStatusValue;
    @BindView(R.id.tv_time_lable)
    public CustomTextView tvTimeLable;
    @BindView(R.id.tv_time_value)
    public CustomTextView tvTimeValue;
    @BindView(R.id.tv_date)
    public CustomTextView tvDate;
    @BindView(R.id.tv_day)
    public CustomTextView tvDay;
    /**
     * Shown only when the user type is PROFESSIONALS and the status is New, both compared ignoring
     * case. It is hidden again after a successful confirm.
     */
    @BindView(R.id.tv_confirm_appointmetn)
    public CustomTextView tvConfirmAppointmetn;

    /**
     * Read from preferences under key_user_data in init. Its user type decides whether the confirm
     * button shows, and its registration id goes into confirm requests.
     */
    public UserDetails userDetails;
    public AppointmentDetailRequest appointmentDetailRequest;

    /**
     * Appointment id sent with a confirm request. setAppointmentDetailData fills it from the API
     * response and setAppointmentDetailDataNew from the notification item's booking id; it is 0
     * until one of them runs.
     */
    public long mCalId;

    public AppNotificationsItem mAppNotificationsItem;
    public Todaydatum todaydatum;

    /**
     * Allows exactly one retry of the detail call after a ProtocolException. It is set just before
     * the retry and cleared only in onCompleted.
     */
    private boolean mProtocolRetried;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the ids can be found. Binding must
        // come before initToolbar and init, because both write to bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment);
        ButterKnife.bind(this);
        initToolbar();
        init();
    }

    /**
     * Chooses the data path. With a cal_id extra, the string is parsed to a long (for example "42"
     * becomes 42L) and paired with cal_type for the detail request; the views fill only when the
     * response arrives. Without that extra, the appointment parcelable is read and shown
     * immediately. With no intent, nothing is loaded.
     */
    private void init(){
        userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);
        Intent intent = getIntent();
        if (intent != null){
            if (intent.hasExtra("cal_id")){
                appointmentDetailRequest = new AppointmentDetailRequest();
                appointmentDetailRequest.setCalId(Long.parseLong(intent.getStringExtra("cal_id")));
                appointmentDetailRequest.setCalType(intent.getStringExtra("cal_type"));
                callApiGetAppointmentDetail(appointmentDetailRequest);
            }
            else {
                mAppNotificationsItem = intent.getParcelableExtra("appointment");
                // Same visibility rule the renderers use; setAppointmentDetailDataNew applies it
                // again for this item right after.
                if (userDetails.getUserType().equalsIgnoreCase("PROFESSIONALS") && mAppNotificationsItem.getStatus().equalsIgnoreCase("New")){
                    tvConfirmAppointmetn.setVisibility(View.VISIBLE);
                }
                else {
                    tvConfirmAppointmetn.setVisibility(View.GONE);
                }
                setAppointmentDetailDataNew(mAppNotificationsItem);
            }
        }
    }

    /**
     * Sends the confirm request. The reply is read as a GetUserLogoutResponse, whose code and
     * message are checked in onNext.
     */
    private void callApiConfirmAppointment(final ConfirmAppointmentRequest confirmAppointmentRequest){
        showLoader();
        Subscription subscription = mApiManager.getConfirmAppointment(confirmAppointmentRequest)
                .subscribe(new Observer<GetUserLogoutResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        // For an HTTP error, the error body is parsed as ErrorResponse JSON and
                        // its error text is shown. A missing body, a failed read, malformed JSON
                        // or a null parse result all fall back to the api_failure string.
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            if (responseBody == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                            } else {
                                try {
                                    ErrorResponse errorResponse = mGson.fromJson(responseBody.string(), ErrorResponse.class);
                                    showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                                } catch (IOException | JsonParseException e1) {
                                    e1.printStackTrace();
                                    showError(getString(R.string.api_failure));
                                }
                            }
                        } else {
                            // Failures that are not HTTP errors go to the inherited
                            // handleApiError.
                            handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(GetUserLogoutResponse getUserLogoutResponse) {
                        Timber.e("response" + getUserLogoutResponse.toString());
                        // A response carrying ERROR_FROM_RESPONSE only shows its message. Any
                        // other code shows the message, hides the confirm button and sets the
                        // status text to the confirmed string, so the screen updates without
                        // reloading.
                        if(getUserLogoutResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE){
                            showError(getUserLogoutResponse.getMessage());
                        }
                        else {
                            showError(getUserLogoutResponse.getMessage());
                            tvConfirmAppointmetn.setVisibility(View.GONE);
                            tvStatusValue.setText(R.string.status_confirmed);
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Renders an API detail response. getData() supplies the id and status for the button rule and
     * then the fields shown. Date and weekday are both derived from calDate through Utils helpers,
     * while calTime is shown as received.
     */
    private void setAppointmentDetailData(AppointmenDetailsResponse appointmenDetailsResponse){
        mCalId = appointmenDetailsResponse.getData().getCalId();
        if (userDetails.getUserType().equalsIgnoreCase("PROFESSIONALS") &&
                appointmenDetailsResponse.getData().getStatus().equalsIgnoreCase("New")){
            tvConfirmAppointmetn.setVisibility(View.VISIBLE);
        }
        else {
            tvConfirmAppointmetn.setVisibility(View.GONE);
        }

        AppointmentDetail appointmentDetail = appointmenDetailsResponse.getData();

        tvTitle.setText(appointmentDetail.getTitle());
        tvDoctorValue.setText(appointmentDetail.getDoctorName());
        tvPatientValue.setText(appointmentDetail.getPatientName());
        tvStatusValue.setText(appointmentDetail.getStatus());
        tvTimeValue.setText(appointmentDetail.getCalTime());
        tvDate.setText(Utils.changeDateFormat(appointmentDetail.getCalDate()));
        tvDay.setText(Utils.getDayFromDate(appointmentDetail.getCalDate()));
    }

    /**
     * Renders a notification item, using its service type name as the title. Time, date and day
     * all come from the single calDate value through three Utils helpers, unlike the API path,
     * which has a separate time field.
     */
    private void setAppointmentDetailDataNew(AppNotificationsItem appNotificationsItem){
        mCalId = appNotificationsItem.getBookingID();
        if (userDetails.getUserType().equalsIgnoreCase("PROFESSIONALS") &&
                appNotificationsItem.getStatus().equalsIgnoreCase("New")){
            tvConfirmAppointmetn.setVisibility(View.VISIBLE);
        }
        else {
            tvConfirmAppointmetn.setVisibility(View.GONE);
        }

        tvTitle.setText(appNotificationsItem.getServiceTypeName());
        tvDoctorValue.setText(appNotificationsItem.getProfessionalName());
        tvPatientValue.setText(appNotificationsItem.getPatientName());
        tvStatusValue.setText(appNotificationsItem.getStatus());
        tvTimeValue.setText(Utils.getAppointmentTimeFromDate(appNotificationsItem.getCalDate()));
        tvDate.setText(Utils.changeAppointmentDayFromDate(appNotificationsItem.getCalDate()));
        tvDay.setText(Utils.getAppointmentDayFromDate(appNotificationsItem.getCalDate()));
    }

    /**
     * Fetches appointment detail. The same request object is passed again on retry, so the same
     * cal id and type are asked for.
     */
    private void callApiGetAppointmentDetail(final AppointmentDetailRequest appointmentDetailRequest){
        showLoader();
        Subscription subscription = mApiManager.getAppointmentDetail(appointmentDetailRequest)
                .subscribe(new Observer<AppointmenDetailsResponse>() {
                    @Override
                    public void onCompleted() {
                        // A completed call clears the retry flag, so a later ProtocolException on
                        // a new call may again be retried once.
                        hideLoader();
                        mProtocolRetried = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        if(e instanceof HttpException){
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();

                            if (responseBody == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                            } else{
                                try {
                                    ErrorResponse errorResponse = mGson.fromJson(responseBody.string(), ErrorResponse.class);
                                    showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                                } catch (IOException | JsonParseException e1) {
                                    e1.printStackTrace();
                                    showError(getString(R.string.api_failure));
                                }
                            }
                        } else if (e instanceof ProtocolException && !mProtocolRetried){
                            // Retry the request once on a protocol error
                            mProtocolRetried = true;
                            // Example: the first call fails with ProtocolException while the flag
                            // is false, so the flag becomes true and one more call starts with its
                            // own loader. If that call also fails with ProtocolException, it goes
                            // to handleApiError. After an HTTP error the flag stays true, because
                            // only onCompleted resets it.
                            callApiGetAppointmentDetail(appointmentDetailRequest);
                        }
                        else{
                            handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(AppointmenDetailsResponse appointmenDetailsResponse) {
                        Timber.e("response" + appointmenDetailsResponse.toString());
                        // The HTTP call can succeed while the body reports ERROR_FROM_RESPONSE. In
                        // that case only the message is shown and the views keep their layout
                        // values.
                        if(appointmenDetailsResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE){
                            showError(appointmenDetailsResponse.getMessage());
                        }
                        else {
                            setAppointmentDetailData(appointmenDetailsResponse);
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Only the toolbar navigation icon is routed here, so the switch has one case, which closes
     * the screen.
     */
    @OnClick(R.id.toolbar_ivNavigation)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_ivNavigation:
                finish();
                break;
        }
    }

    /**
     * Looks up the toolbar again by id instead of using the bound field and makes it the support
     * action bar. It sets the back arrow and title and uses the decoded appointment_visual bitmap
     * as the background.
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        Bitmap icon = BitmapFactory.decodeResource(getResources(),
                R.drawable.appointment_visual);
        toolbar.setBackgroundDrawable(new BitmapDrawable(icon));
        toolbarTvTitle.setText(R.string.appointment);
    }

    /**
     * Back and the toolbar arrow both just finish the activity.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Builds the confirm request from the stored user's registration id and mCalId, so it targets
     * whichever appointment was last rendered.
     */
    @OnClick(R.id.tv_confirm_appointmetn)
    public void onViewClicked() {
        ConfirmAppointmentRequest confirmAppointmentRequest = new ConfirmAppointmentRequest();
        confirmAppointmentRequest.setRegistrationId(userDetails.getRegistrationId());
        confirmAppointmentRequest.setCal_id(mCalId);
        callApiConfirmAppointment(confirmAppointmentRequest);
    }
}
