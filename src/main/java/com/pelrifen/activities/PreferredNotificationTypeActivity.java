/*
 * Lets the user choose how program notifications are delivered (SMS, email, both or portal only),
 * checks the contact fields that choice needs, and submits a program enrollment request. The radio
 * group listener keeps notificationType and the visible input fields in step. Continue runs
 * validateDetails, then builds a ProgramEnrollRequest from the stored user, the module id passed
 * in the intent and both text fields, and calls the enroll API. A successful response opens
 * SurveyActivity for a result, and this screen finishes with RESULT_OK only when that survey
 * reports success.
 */
package com.pelrifen.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.module.ProgramEnrollRequest;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.program.module.ModuleConsentMain;
import com.library.api.response.base.program.module.ProgramEnrollResponse;
import com.library.api.response.base.program.module.ProgramEnrollResponseList;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomTextView;
import com.library.util.common.Consts;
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

public class PreferredNotificationTypeActivity extends BaseMyAppActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;

    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;

    @BindView(R.id.tv_continue)
    public CustomTextView tvContinue;

    @BindView(R.id.tv_cancel)
    public CustomTextView tvCancel;

    @BindView(R.id.ll_bottom_layout)
    public LinearLayout llBottomLayout;

    @BindView(R.id.tv_long_description)
    public CustomTextView tvLongDescription;

    @BindView(R.id.rd_sms)
    public RadioButton rdSms;

    @BindView(R.id.rd_emails)
    public RadioButton rdEmails;

    @BindView(R.id.rd_both)
    public RadioButton rdBoth;

    @BindView(R.id.rd_personal_portal_only)
    public RadioButton rdPersonalPortalOnly;

    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;

    @BindView(R.id.tv_description)
    public CustomTextView tvDescription;

    @BindView(R.id.ed_mobile)
    public CustomEditText edMobile;

    @BindView(R.id.ed_email)
    public CustomEditText edEmail;

    @BindView(R.id.textinput_mobile)
    public TextInputLayout textinputMobile;

    @BindView(R.id.textinput_email)
    public TextInputLayout textinputEmail;
    /**
     * Starts as "Portal", which is the value the portal-only radio case sets, so if no radio
     * change ever fires, validation passes without checks and the request sends "Portal". The
     * listener only ever assigns "Message", "Email", "Portal" or "Both".
     */
    public String notificationType = "Portal";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferred_notification_type);
        // The layout must be set before ButterKnife.bind, and binding must come before initToolbar
        // and init because both read bound views such as toolbarIvNavigation, toolbarTvTitle and
        // edEmail.
        ButterKnife.bind(this);
        initToolbar();
        init();
    }

    /**
     * Shows the loader, subscribes to the enroll call and adds the subscription to the base
     * class's mCompositeSubscription. The loader is hidden in onCompleted or onError, and a
     * ProtocolException triggers a single resubmission of the same request object.
     */
    private void callProgramEnrollApi(final ProgramEnrollRequest programEnrollRequest) {
        showLoader();
        Subscription subscription = mApiManager.getProgramEnrollList(programEnrollRequest)
                .subscribe(new Observer<ProgramEnrollResponse>() {
                    @Override
                    public void onCompleted() { hideLoader(); }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        if (e instanceof HttpException) {
                            // For HTTP errors, the server's error body is parsed as ErrorResponse
                            // JSON. A null body, an unreadable stream, malformed JSON or a null
                            // parse result all fall back to the generic api_failure message.
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            if (body == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                                return;
                            }
                            try {
                                ErrorResponse error = mGson.fromJson(body.string(), ErrorResponse.class);
                                showError(error != null ? error.getError() : getString(R.string.api_failure));
                            } catch (IOException | JsonParseException e1) {
                                e1.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }
                        } else if (e instanceof ProtocolException && !protocolRetried) {
                            protocolRetried = true;
                            callProgramEnrollApi(programEnrollRequest);
                        } else {
                            handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(ProgramEnrollResponse programEnrollResponse) {
                        protocolRetried = false;
                        // A delivered response can still carry an error code. In that case its
                        // message is shown in lower case and no survey is opened.
                        if (programEnrollResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(programEnrollResponse.getMessage().toLowerCase());
                        } else {
                            ProgramEnrollResponseList enrollResponseList = programEnrollResponse.getData();
                            Intent intent = new Intent(PreferredNotificationTypeActivity.this, SurveyActivity.class);
                            intent.putExtra("key_program_enroll_list", enrollResponseList);
                            // The survey starts at the "intro" step when the enroll data has a
                            // non-null, non-empty intro text. Otherwise it starts directly at
                            // "questions", and the question position is 0 in both cases.
                            intent.putExtra("key_program_enroll_steps", (null != enrollResponseList.getIntroText() && !enrollResponseList.getIntroText().isEmpty()) ? "intro" : "questions");
                            intent.putExtra("key_program_enroll_question_position", 0);
                            // Started for a result so that onActivityResult can close this screen
                            // once the survey reports success.
                            startActivityForResult(intent, Consts.RequestCodes.REQUEST_CODE_SURVEY_ACTIVITY);
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Fills email and mobile from the ModuleConsentMain passed as "key_module_main_obj" and reads
     * the module id, which defaults to 0 when absent. The listener ties each radio id to its
     * description text, the visible inputs and the notificationType string that validateDetails
     * and the request use later.
     */
    private void init() {

        Intent intent = getIntent();
        if (null != intent) {
            moduleConsentMain = intent.getParcelableExtra("key_module_main_obj");
            moduleId = intent.getLongExtra("key_module_id", 0);
            edEmail.setText(moduleConsentMain.getEmailId());
            edMobile.setText(moduleConsentMain.getMobile());
            toolbarTvTitle.setText(R.string.preferred_notification_type);

            radioGroup.setOnCheckedChangeListener((radioGroup, selectedId) -> {

                // Hiding an input does not clear its text, and the request sends the contents of
                // both edEmail and edMobile whatever type is chosen.
                switch (selectedId) {
                    case R.id.rd_sms:
                        tvDescription.setText(getString(R.string.text_sms_description));
                        textinputMobile.setVisibility(View.VISIBLE);
                        textinputEmail.setVisibility(View.GONE);
                        notificationType = "Message";
                        break;
                    case R.id.rd_emails:
                        tvDescription.setText(getString(R.string.text_email_description));
                        textinputMobile.setVisibility(View.GONE);
                        textinputEmail.setVisibility(View.VISIBLE);
                        notificationType = "Email";
                        break;
                    case R.id.rd_personal_portal_only:
                        tvDescription.setText(getString(R.string.text_personal_desscription));
                        textinputMobile.setVisibility(View.GONE);
                        textinputEmail.setVisibility(View.GONE);
                        notificationType = "Portal";
                        break;
                    case R.id.rd_both:
                        tvDescription.setText(getString(R.string.text_both_description));
                        textinputMobile.setVisibility(View.VISIBLE);
                        textinputEmail.setVisibility(View.VISIBLE);
                        notificationType = "Both";
                        break;
                }
            });
        }
    }

    /**
     * Colours the toolbar with the primary colour, installs it as the support action bar, shows
     * the back arrow on the navigation icon and blanks the title. init runs afterwards and sets
     * the real title, so the call order in onCreate decides which text shows.
     */
    private void initToolbar() {
        final Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(mToolbar);
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        toolbarTvTitle.setText("");
    }

    public ModuleConsentMain moduleConsentMain;
    public long moduleId;
    /**
     * Set once a ProtocolException has already been retried; see onError.
     */
    private boolean protocolRetried;

    /**
     * Checks only the fields the chosen type needs, comparing case-insensitively. With "Both", &&
     * short-circuits: an empty mobile shows the mobile error and focuses that field, and the email
     * is not checked until the mobile passes. "Portal" and any other value pass with no checks.
     */
    private boolean validateDetails() {

        if (notificationType.equalsIgnoreCase("Both")) {
            return validateMobile() && validateEmail();
        } else if (notificationType.equalsIgnoreCase("Email")) {
           return validateEmail();
        } else if (notificationType.equalsIgnoreCase("Message")) {
            return validateMobile();
        } else {
            return true;
        }
    }

    /**
     * The emptiness test uses trimmed text, but Utils.isValidEmail receives the untrimmed text.
     * Each failure shows exactly one message and moves focus to the email field.
     */
    private boolean validateEmail() {
        if (edEmail.getText().toString().trim().isEmpty()) {
            showError(getString(R.string.error_login_please_enter_emai));
            edEmail.requestFocus();
            return false;
        } else if (!Utils.isValidEmail(edEmail.getText().toString())) {
            showError(getString(R.string.error_login_please_enter_valid_email));
            edEmail.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Rejects only input that is blank after trimming; the number's format is not checked.
     */
    private boolean validateMobile() {
        if (edMobile.getText().toString().trim().isEmpty()) {
            showError(getString(R.string.error_login_please_enter_mobile));
            edMobile.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.e("onActivityResult called preferred");
        // Closes with RESULT_OK only when all four conditions hold: the request code is the
        // survey's, the survey returned RESULT_OK, it supplied an Intent, and the static
        // SurveyActivity.flag is true. Any other result leaves this screen open.
        if (requestCode == Consts.RequestCodes.REQUEST_CODE_SURVEY_ACTIVITY && resultCode == Activity.RESULT_OK && null != data && SurveyActivity.flag) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without setting a result, so the caller receives RESULT_CANCELED. The toolbar
        // back icon routes here too.
        finish();
    }

    @OnClick({R.id.toolbar_ivNavigation, R.id.tv_continue, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_ivNavigation:
                onBackPressed();
                break;
            case R.id.tv_continue:
                if (validateDetails()) {
                    // Reads the logged-in user stored under "key_user_data" for the registration
                    // id. The request also takes moduleId from the intent and both text fields
                    // exactly as typed, untrimmed.
                    UserDetails userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);
                    ProgramEnrollRequest programEnrollRequest = new ProgramEnrollRequest();
                    programEnrollRequest.setRegistrationId(userDetails.getRegistrationId());
                    programEnrollRequest.setModuleId(moduleId);
                    programEnrollRequest.setEmailId(edEmail.getText().toString());
                    programEnrollRequest.setMobile(edMobile.getText().toString());
                    programEnrollRequest.setNotificationType(notificationType);
                    callProgramEnrollApi(programEnrollRequest);
                }
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }
}
