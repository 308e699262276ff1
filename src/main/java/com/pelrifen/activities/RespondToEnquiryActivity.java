/*
 * Screen for replying to an enquiry. The enquiry passed in the intent fills the recipient field,
 * and tapping send validates the reply body, builds an EnquiryRespondRequest from the stored user,
 * the enquiry id, the body and the three channel radio buttons, and submits it through
 * mApiManager. The observer shows the server's message on an error code; on success it shows a
 * non-cancelable dialog and finishes with RESULT_OK two seconds later. Failures become messages
 * from the HTTP error body, get one resubmission for a ProtocolException, or go to handleApiError.
 */
package com.pelrifen.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.enquirysupport.EnquiryRespondRequest;
import com.library.api.response.base.enquiry.EnquiryDetailsResponse;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.GetUserLogoutResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class RespondToEnquiryActivity extends BaseMyAppActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;

    @BindView(R.id.ed_to)
    public CustomEditText edTo;
    @BindView(R.id.ed_body)
    public CustomEditText edBody;
    @BindView(R.id.tv_send)
    public CustomTextView tvSend;
    @BindView(R.id.rb_message)
    public RadioButton rbMessage;
    @BindView(R.id.rb_email)
    public RadioButton rbEmail;
    @BindView(R.id.rb_sms)
    public RadioButton rbSms;

    /**
     * Set from the intent extra in initScreen; onSaveRespondToEnquiry reads its enquiry id, so
     * sending relies on that extra having been present.
     */
    public EnquiryDetailsResponse enquiryDetailsResponse;
    /**
     * True after one ProtocolException resubmission and reset in onNext, so a later successful
     * response re-arms the retry; a second ProtocolException while it is true goes to
     * handleApiError.
     */
    private boolean protocolRetried;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_respond_to_enquiry);
        // Binding must follow setContentView because it searches the decor view; initToolbar and
        // initScreen then use the bound fields.
        ButterKnife.bind(this);
        initToolbar();
        initScreen();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // The toolbar becomes the action bar, while the back icon and title are the custom views
        // bound inside it.
        setSupportActionBar(toolbar);

        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        toolbarTvTitle.setText(R.string.action_enquiry_support);
    }


    private void initScreen() {
        // All three checks guard the read; without the extra, enquiryDetailsResponse stays null
        // and the To field stays empty.
        if (getIntent() != null && getIntent().hasExtra("enquiry_detail") && getIntent().getParcelableExtra("enquiry_detail") != null) {
            enquiryDetailsResponse = getIntent().getParcelableExtra("enquiry_detail");
            edTo.setText(enquiryDetailsResponse.getContactemail());
        }
    }

    private void onSaveRespondToEnquiry() {
        hideKeyBoard(findViewById(android.R.id.content));
        // The body is trimmed before the check, so input made only of spaces counts as empty and
        // shows the reply error; the same trimmed text is what goes into the request.
        if (validate(edBody.getText().toString().trim())) {
            // The user object is read from preferences under key_user_data and supplies the
            // registration id for the request.
            UserDetails userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);
            EnquiryRespondRequest request = new EnquiryRespondRequest();
            request.setRegistrationId(userDetails.getRegistrationId());
            request.setEnquiryId(enquiryDetailsResponse.getEnquiryid());
            request.setDetails(edBody.getText().toString().trim());

            // Each flag is the string form of a radio button's checked state; with only SMS
            // checked, the three values are "true", "false" and "false".
            request.setIsSMS(rbSms.isChecked() + "");
            request.setIseCareMessage(rbMessage.isChecked() + "");
            request.setIsEmail(rbEmail.isChecked() + "");

            callApiSaveRespondToEnquiry(request);
        }
    }

    /**
     * Returns false and shows the reply error only for an empty string; any other text passes.
     */
    private boolean validate(String replyBody) {
        if (TextUtils.isEmpty(replyBody)) {
            showError(getString(R.string.error_please_enter_reply_to_enquiry));
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Both the toolbar back icon and the send label arrive here and are told apart by view id.
     */
    @OnClick({R.id.toolbar_ivNavigation, R.id.tv_send})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_ivNavigation:
                finish();
                break;

            case R.id.tv_send:
                onSaveRespondToEnquiry();
                break;
        }
    }

    private void callApiSaveRespondToEnquiry(final EnquiryRespondRequest enquiryRespondRequest) {
        showLoader();
        final Observer<GetUserLogoutResponse> observer = new Observer<GetUserLogoutResponse>() {
            @Override
            public void onCompleted() {
                hideLoader();
            }

            @Override
            public void onError(Throwable e) {
                hideLoader();
                // For an HTTP error, the error body is parsed as ErrorResponse and its message is
                // shown; a missing body, an unreadable or unparsable body, or a null parse result
                // falls back to api_failure.
                if (e instanceof HttpException) {
                    ResponseBody body = ((HttpException) e).response().errorBody();
                    if (body == null) {
                        Timber.e("Error body is null");
                        showError(getString(R.string.api_failure));
                        return;
                    }
                    try {
                        ErrorResponse errorResponse;
                        errorResponse = mGson.fromJson(body.string(), ErrorResponse.class);
                        showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));

                    } catch (IOException | JsonParseException e1) {
                        e1.printStackTrace();
                        showError(getString(R.string.api_failure));
                    }
                } else if (e instanceof ProtocolException && !protocolRetried) {
                    // A first ProtocolException resubmits the same request object once and shows
                    // the loader again. The resubmission adds another subscription.
                    protocolRetried = true;
                    callApiSaveRespondToEnquiry(enquiryRespondRequest);
                } else {
                    handleApiError(e);
                }
            }

            @Override
            public void onNext(final GetUserLogoutResponse getUserLogoutResponse) {
                protocolRetried = false;
                // A normal response carrying the ERROR_FROM_RESPONSE code shows its message, and
                // the screen stays open so the user can send again.
                if (getUserLogoutResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                    showError(getUserLogoutResponse.getMessage());
                } else {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(RespondToEnquiryActivity.this);
                    builder.setMessage(getUserLogoutResponse.getMessage())
                            .setCancelable(false)
                            .setTitle(getString(R.string.app_name))
                            .setIcon(R.mipmap.ic_launcher);
                    final AlertDialog alert = builder.create();
                    // The dialog is shown before its message view and buttons are looked up, since
                    // those views are only in place once it is shown.
                    alert.show();
                    TextView msgText = alert.findViewById(android.R.id.message);
                    msgText.setTextSize(20F);
                    alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(16F);
                    alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(RespondToEnquiryActivity.this, R.color.colorBlack));
                    // The no-argument Handler posts to the looper of the thread running onNext;
                    // after 2000 ms the runnable dismisses the dialog and finishes with RESULT_OK
                    // and an empty intent, so the caller gets no data back.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            alert.dismiss();
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }, 2000);
                }
            }
        };

        Subscription subscription = mApiManager.saveRespondToEnquiry(enquiryRespondRequest)
                .subscribe(observer);
        // Each call, including the ProtocolException resubmission, adds its own subscription to
        // mCompositeSubscription.
        mCompositeSubscription.add(subscription);
    }
}
