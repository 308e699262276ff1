/*
 * Shows the open time slots of one resource for a chosen service and date, lets the user pick one,
 * previews it in a dialog and then books it. onCreate binds the views, sets up the toolbar and
 * calls init, which reads the user from preferences and the service, resource and dates from the
 * intent, then asks the API for available times. A successful reply fills the RecyclerView
 * adapter. The preview button needs that adapter and a selected time, and confirming in the dialog
 * converts the time to hour and minute and sends the booking request. Both API calls share the
 * loader, the error handling and one protocol retry flag, and a successful booking returns
 * RESULT_OK after two seconds.
 */
package com.pelrifen.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.servicedetaillist.AvailableTimeRequest;
import com.library.api.request.base.servicedetaillist.BookAppointmentRequest;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.servicedetaillist.AvailableTimeResponse;
import com.library.api.response.base.servicedetaillist.BookAppointmentResponse;
import com.library.api.response.base.servicedetaillist.UserList;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.Util.Utils;
import com.pelrifen.adapter.AvailableTimeAdapter;
import com.pelrifen.adapter.ExpandableListAdapter;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Subscription;

import timber.log.Timber;

public class TimeAvailibilityActivity extends BaseMyAppActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.tv_recource_name)
    public CustomTextView tvRecourceName;
    @BindView(R.id.tv_available_time)
    public CustomTextView tvAvailableTime;
    @BindView(R.id.rv_available_time)
    public RecyclerView rvAvailableTime;
    @BindView(R.id.btn_preview)
    public CustomTextView btnPreview;

    /**
     * Static, so the service last read from an intent is shared by every instance of this
     * activity. Its text is shown as the title and its catId is sent as the service id.
     */
    public static ExpandableListAdapter.Item services;
    /**
     * The four pastBooking values describe the resource only when isFromServiceList is true;
     * otherwise userList supplies the name, id, address and logo.
     */
    public String pastBookingResourceName;
    public String pastBookingAddress;
    public String pastBookingLogo;
    public Long pastBookingResourceId;
    /**
     * Raw date string sent to the API, while formatedDate is only displayed.
     */
    public String clickedate;
    public boolean isFromServiceList = false;
    public UserList userList;
    public String formatedDate;
    public UserDetails userDetails;
    public AvailableTimeAdapter availableTimeAdapter;
    /**
     * Time picked in the adapter, captured when the preview button is tapped and reused when the
     * booking is confirmed.
     */
    public String mSelectedTime;
    public AvailableTimeRequest availableTimeRequest;
    public BookAppointmentRequest bookAppointmentRequest;
    /**
     * Set when a ProtocolException triggers a resend and cleared by the next onNext of either
     * call, so the two calls share one retry allowance.
     */
    private boolean protocolRetried;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_availibility);
        // Binding must come before initToolbar and init, because both use bound fields.
        ButterKnife.bind(this);
        initToolbar();
        init();
    }

    private void init() {
        // Logged-in user saved under key_user_data; its registration id goes into both requests.
        userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);

        Intent intent = getIntent();

        // With no intent, no request is sent and availableTimeAdapter stays null, so the preview
        // button always shows the select-time error.
        if (intent != null) {
            services = intent.getParcelableExtra("service_detail");
            isFromServiceList = intent.getBooleanExtra("is_from_service_list", false);
            if (isFromServiceList) {
                // A missing resource_id extra yields 0.
                pastBookingResourceId = intent.getLongExtra("resource_id", 0);
                pastBookingResourceName = intent.getStringExtra("resource_name");
                pastBookingAddress = intent.getStringExtra("resource_address");
                pastBookingLogo = intent.getStringExtra("resource_logo");
            } else {
                userList = intent.getParcelableExtra("professional_data");
            }
            clickedate = intent.getStringExtra("clicked_date");
            formatedDate = intent.getStringExtra("formated_date");

            toolbarTvTitle.setText(services.text);
            // The name comes from the same branch that picks the resource id below.
            tvRecourceName.setText(isFromServiceList ? pastBookingResourceName : userList.getDisplayName());
            tvAvailableTime.setText(formatedDate);

            availableTimeRequest = new AvailableTimeRequest();
            availableTimeRequest.setRegistrationId(userDetails.getRegistrationId());
            availableTimeRequest.setServiceId(services.catId);
            // Example: opened from a service list with resource_id 42, the request carries 42;
            // otherwise it carries the id of the professional_data extra.
            availableTimeRequest.setResourceId(isFromServiceList ? pastBookingResourceId : userList.getId());
            availableTimeRequest.setSelectedDate(clickedate);

            callApiGetAvailableTime(availableTimeRequest);
        }
    }

    private void initToolbar() {
        // Looks the toolbar up again by id and gives it the primary colour before installing it as
        // the action bar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
    }

    @OnClick({R.id.toolbar_ivNavigation, R.id.btn_preview})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.toolbar_ivNavigation:
                onBackPressed();
                break;

            case R.id.btn_preview:

                // The adapter exists only after a successful available-time reply, so it is
                // checked before its selection is read.
                mSelectedTime = availableTimeAdapter != null ? availableTimeAdapter.getSelectedTime() : null;

                // An empty or null selection shows the error instead of the dialog.
                if (availableTimeAdapter == null || TextUtils.isEmpty(mSelectedTime))
                    showError(getString(R.string.error_select_time));
                else {
                    showPreviewDialog(mSelectedTime);
                }

                break;


        }

    }

    private void showPreviewDialog(String selectedItem) {
        final Dialog dialog = new Dialog(this);
        // FEATURE_NO_TITLE must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_preview_dialog);
        CustomTextView title = (CustomTextView) dialog.findViewById(R.id.title);
        CustomTextView snippet = (CustomTextView) dialog.findViewById(R.id.snippet);
        CustomTextView tvServiceName = (CustomTextView) dialog.findViewById(R.id.tv_service_name);
        CustomTextView tvDate = (CustomTextView) dialog.findViewById(R.id.tv_date);
        CustomTextView tvTime = (CustomTextView) dialog.findViewById(R.id.tv_time);
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RoundedImageView logo = (RoundedImageView) dialog.findViewById(R.id.badge);

        // The user drawable is shown while the logo loads and again if loading fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.user);
        options.error(R.drawable.user);

        // Resource details come from the pastBooking fields or from userList, matching the branch
        // used in init.
        if (isFromServiceList) {
            Glide.with(this).setDefaultRequestOptions(options).load(pastBookingLogo)
                    .into(logo);
            tvServiceName.setText(services.text);
            if (pastBookingAddress != null)
                snippet.setText(pastBookingAddress);
            else snippet.setText("");

            String name = pastBookingResourceName;
            if (title == null) {
                title.setText("");
            } else title.setText(name);
        } else {
            Glide.with(this).setDefaultRequestOptions(options).load(userList.getLogo())
                    .into(logo);
            tvServiceName.setText(services.text);
            String address = userList.getAddress();
            if (address != null)
                snippet.setText(address);
            else snippet.setText("");

            String name = userList.getDisplayName();
            // A null display name leaves the title as the layout defines it.
            if (name != null)
                title.setText(name);

        }

        dialog.show();

        // The date and time labels are filled after show; their views already exist because
        // setContentView ran above.
        tvDate.setText(formatedDate);
        tvTime.setText(selectedItem);

        CustomTextView btnConfirmService = (CustomTextView) dialog.findViewById(R.id.tv_confirm_service);

        btnConfirmService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh request is built on each confirm tap from the same sources as the
                // available-time request.
                bookAppointmentRequest = new BookAppointmentRequest();
                bookAppointmentRequest.setRegistrationId(userDetails.getRegistrationId());
                bookAppointmentRequest.setSelectedDate(clickedate);
                bookAppointmentRequest.setResourceId(isFromServiceList ? pastBookingResourceId : userList.getId());
                bookAppointmentRequest.setServiceId(services.catId);

                // Reads mSelectedTime rather than selectedItem; both hold the same value because
                // onClick passes mSelectedTime in. The first whitespace-separated token of the
                // converted time must be hours and minutes joined by a colon. For example, a
                // result starting with 14:30 gives hour 14 and minute 30. Other shapes make the
                // split or parseLong throw.
                String[] strTimeFormat = Utils.getTwentyFoursHoursTime(mSelectedTime)
                        .split("\\s+");

                String[] strTime = strTimeFormat[0].split(":");


                bookAppointmentRequest.setSelectedTimeHour(Long.parseLong(strTime[0]));
                bookAppointmentRequest.setSelectedTimeMin(Long.parseLong(strTime[1]));

                // The call runs asynchronously, so the dialog closes before any reply arrives.
                callApiBookAppointment(bookAppointmentRequest);
                dialog.dismiss();
            }
        });

    }

    private void callApiGetAvailableTime(AvailableTimeRequest availableTimeRequest) {
        // The loader is hidden in onCompleted or onError, and a retry shows it again.
        showLoader();
        Subscription subscription = mApiManager.getAvailableTime(availableTimeRequest)
                .subscribe(new rx.Observer<AvailableTimeResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();

                        if (e instanceof HttpException) {
                            // For HTTP errors, the error body is parsed as an ErrorResponse and
                            // its error text is shown. A null body, an unreadable body or bad JSON
                            // falls back to the generic api_failure message.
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
                        } else if (e instanceof ProtocolException && !protocolRetried) {
                            // A ProtocolException resends the same request once.
                            protocolRetried = true;
                            // The retry reuses the request passed into this method and adds a new
                            // subscription.
                            callApiGetAvailableTime(availableTimeRequest);
                        } else
                            handleApiError(e);
                    }

                    @Override
                    public void onNext(AvailableTimeResponse availableTimeResponse) {
                        // Any reply, even one with an error code, clears the retry flag for both
                        // calls.
                        protocolRetried = false;
                        Timber.e("response"+ availableTimeResponse.toString());
                        // A reply carrying ERROR_FROM_RESPONSE shows its message and leaves any
                        // earlier adapter in place.
                        if (availableTimeResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(availableTimeResponse.getMessage());

                        } else {
                            // Each success replaces the adapter, so an earlier selection is lost.
                            availableTimeAdapter = new AvailableTimeAdapter(TimeAvailibilityActivity.this, availableTimeResponse.getData().getAvailTime());
                            rvAvailableTime.setAdapter(availableTimeAdapter);
                            rvAvailableTime.setLayoutManager(new LinearLayoutManager(TimeAvailibilityActivity.this));
                        }
                    }
                });

        // Stored in the composite subscription inherited from the base activity.
        mCompositeSubscription.add(subscription);
    }

    private void callApiBookAppointment(BookAppointmentRequest bookAppointmentRequest) {
        showLoader();
        Subscription subscription = mApiManager.bookAppointmentTime(bookAppointmentRequest)
                .subscribe(new rx.Observer<BookAppointmentResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        // Error handling mirrors callApiGetAvailableTime.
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
                        } else if (e instanceof ProtocolException && !protocolRetried) {
                            // A ProtocolException resends the same booking once. Other errors
                            // that are not HTTP errors go to handleApiError.
                            protocolRetried = true;
                            // The same booking is sent a second time only after a
                            // ProtocolException, and only while protocolRetried is false.
                            callApiBookAppointment(bookAppointmentRequest);
                        } else
                            handleApiError(e);
                    }

                    @Override
                    public void onNext(BookAppointmentResponse bookAppointmentResponse) {
                        protocolRetried = false;
                        Timber.e("response"+ bookAppointmentResponse.toString());

                        // A failed booking reported in the body shows its message and keeps the
                        // activity open.
                        if (bookAppointmentResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(bookAppointmentResponse.getMessage());

                        } else {

                            AlertDialog.Builder builder = new AlertDialog.Builder(TimeAvailibilityActivity.this);
                            // Success is shown in a non-cancelable alert carrying the server's
                            // message; it closes only through the delayed task below.
                            builder.setMessage(bookAppointmentResponse.getMessage())
                                    .setCancelable(false)
                                    .setTitle(getString(R.string.app_name))
                                    .setIcon(R.mipmap.ic_launcher);

                            final AlertDialog alert = builder.create();
                            // The message and button styling come after show(), because the
                            // alert's views are set up only when it is shown.
                            alert.show();
                            ((TextView) alert.findViewById(android.R.id.message))
                                    .setTextSize(20.0F);
                            alert.getButton(AlertDialog.BUTTON_POSITIVE)
                                    .setTextSize(16.0F);
                            alert.getButton(AlertDialog.BUTTON_POSITIVE)
                                    .setTextColor(ContextCompat.getColor(TimeAvailibilityActivity.this,R.color.colorBlack));


                            // Close the confirmation and return to the caller after a short delay
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    alert.dismiss();
                                    // RESULT_OK reports the successful booking to the activity
                                    // that started this one for a result.
                                    setResult(RESULT_OK);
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
        // The custom transition is applied right after finish, so it animates the exit.
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
