/*
 * Second registration screen: it fills a form from account details passed in as JSON, lets the
 * user set a username and password and accept the terms, then activates the account and logs in.
 * onCreate reads the "activeUserDetail" extra and may offer a dialog to use the email or the
 * mobile as the username. A register click validates the form and sends an ActivateUserRequest
 * through mApiManager. On success a non-cancellable popup appears, and its OK button logs in with
 * the typed email and password, stores the user data and opens NavigationActivity. Both API calls
 * share protocolRetried, which allows one resend after a ProtocolException.
 */
package com.pelrifen.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.transition.ChangeBounds;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.register.ActivateUserRequest;
import com.library.api.request.base.user.LoginRequest;
import com.library.api.response.base.BaseResponse;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.register.ActivateUserDetail;
import com.library.api.response.base.user.GetUserResponse;
import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomTextView;
import com.library.util.common.CommonUtils;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.dialog.ChooseUserNameDialog;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class RegisterTwoActivity extends BaseMyAppActivity {

    @BindView(R.id.edt_first_name)
    public CustomEditText edtFirstName;
    @BindView(R.id.edt_last_name)
    public CustomEditText edtLastName;
    @BindView(R.id.edt_email)
    public CustomEditText edtEmail;
    @BindView(R.id.edt_phone)
    public CustomEditText edtPhone;
    @BindView(R.id.edt_username)
    public CustomEditText edtUsername;
    @BindView(R.id.ed_password)
    public CustomEditText edPassword;
    @BindView(R.id.btn_register)
    public CustomTextView btnRegister;
    @BindView(R.id.tv_back)
    public CustomTextView tvBack;
    @BindView(R.id.cb_terms_condition)
    public AppCompatCheckBox cbTermsAndCondition;
    @BindView(R.id.tv_terms_condition)
    public CustomTextView tvTermsAndCondition;
    /**
     * Rebuilt on each register click that passes validation while userDetails is set.
     */
    public ActivateUserRequest activateUserRequest;

    /**
     * Parsed from the "activeUserDetail" extra in onCreate. Without that extra it stays null, and
     * register then validates the form but never calls the API.
     */
    public ActivateUserDetail userDetails;

    /**
     * Rebuilt by processLogin each time OK is pressed in the success popup.
     */
    public LoginRequest loginRequest;
    /**
     * Shared by the activation and login calls. The first ProtocolException sets it, so the next
     * one goes to handleApiError, and any onNext clears it. Example: activation gets a
     * ProtocolException, resends and succeeds, which clears the flag, so the later login may again
     * retry once.
     */
    private boolean protocolRetried;

    /**
     * The loader is shown here and hidden in onCompleted or onError. The subscription goes into
     * mCompositeSubscription.
     */
    private void callActivateUserApi(final ActivateUserRequest activateUserRequest) {
        showLoader();
        Subscription activateUserApi = mApiManager.activateUserApi(activateUserRequest)
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() { hideLoader(); }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        // For an HTTP error status, the error body is parsed as ErrorResponse JSON
                        // and its error text is shown. A null body, an unreadable body or a null
                        // parse result falls back to api_failure.
                        if (e instanceof HttpException){
                            HttpException error = (HttpException) e;
                            ResponseBody body = error.response().errorBody();
                            if (body == null){
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                                return;
                            }
                            try {
                                // OkHttp's ResponseBody.string() consumes the body, so it is read
                                // only this once.
                                ErrorResponse errorResponse = mGson.fromJson(body.string(), ErrorResponse.class);
                                showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                            } catch (IOException | JsonParseException ex) {
                                ex.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }
                        } else if (e instanceof ProtocolException && !protocolRetried) {
                            // A first ProtocolException sends the same request once again. The
                            // resend shows the loader again.
                            protocolRetried = true;
                            callActivateUserApi(activateUserRequest);
                        } else {
                            // Any other failure, or a second ProtocolException before a success,
                            // goes to the shared handler.
                            handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // A reply arrived, so a later ProtocolException may trigger a retry again.
                        protocolRetried = false;
                        Timber.e("response" + response.toString());
                        // A reply with code ERROR_FROM_RESPONSE is a refusal carried in a normal
                        // response. Its message is shown and no popup opens.
                        if(response.getCode()==ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(response.getMessage());
                        } else {
                            displaySuccessPopup(response.getMessage());
                        }

                    }
                });
        mCompositeSubscription.add(activateUserApi);
    }

    /**
     * The dialog is not cancellable, so OK is the only way out, and it always leads into
     * processLogin.
     */
    private void displaySuccessPopup(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(RegisterTwoActivity.this);
        builder.setMessage(msg)
                .setCancelable(false)
                .setTitle(getString(R.string.app_name))
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton(getString(R.string.okButtonLabel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                processLogin();
                            }
                        });
        AlertDialog dialog = builder.create();
        // Text size and color are set after show() because the message view and buttons exist only
        // once the dialog is shown.
        dialog.show();
        ((TextView)dialog.findViewById(android.R.id.message)).setTextSize(20f);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(16f);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(RegisterTwoActivity.this, R.color.colorBlack));
    }

    /**
     * Logs in with the email field as the username and the password just used for activation. The
     * device id, an FCM token and the type "android" are sent as well.
     */
    private void processLogin() {
        String mEmail = edtEmail.getText().toString();
        String mPassword = edPassword.getText().toString();
        if(validateLoginForm(mEmail, mPassword)) {
            loginRequest = new LoginRequest();
            loginRequest.setUsername(mEmail);
            loginRequest.setPassword(mPassword);
            loginRequest.setDevice_id(CommonUtils.getDeviceId(this));
            Timber.e(( "device id" + CommonUtils.getDeviceId(this)));
            // A token stored under key_fcm_token is used; only when it is empty does deviceToken()
            // supply one.
            if(TextUtils.isEmpty(mPrefUtils.getString("key_fcm_token"))) {
                Timber.e("FCM token taken from device");
                loginRequest.setDevice_registration_id(deviceToken());
            } else {
                Timber.e("FCM token taken from preferences");
                loginRequest.setDevice_registration_id(mPrefUtils.getString("key_fcm_token"));
            }
            loginRequest.setDevice_type("android");
            callApiLogin(loginRequest);
        }
    }

    /**
     * Follows callActivateUserApi's error handling, including the one-time resend of the same
     * request after a ProtocolException.
     */
    private void callApiLogin(final LoginRequest loginRequest) {
        showLoader();
        Subscription login = mApiManager.getLogin(loginRequest)
                .subscribe(new Observer<GetUserResponse>() {
                    @Override
                    public void onCompleted() { hideLoader(); }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        if (e instanceof HttpException){
                            HttpException error = (HttpException) e;
                            ResponseBody body = error.response().errorBody();
                            if (body == null){
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                                return;
                            }
                            try {
                                ErrorResponse errorResponse = mGson.fromJson(body.string(), ErrorResponse.class);
                                showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                            } catch (IOException | JsonParseException ex) {
                                ex.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }
                        } else if (e instanceof ProtocolException && !protocolRetried) {
                            protocolRetried = true;
                            callApiLogin(loginRequest);
                        } else {
                            handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(GetUserResponse response) {
                        protocolRetried = false;
                        Timber.e("response" + response.toString());
                        // Refused login: the message is shown and the password is cleared, so the
                        // user stays on this screen.
                        if(response.getCode()==ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(response.getMessage());
                            edPassword.setText("");
                        } else {
                            // The user data is stored under key_user_data before
                            // NavigationActivity starts. finish() then removes this screen from
                            // the back stack.
                            mPrefUtils.setObject("key_user_data",response.getData());
                            Intent intent = new Intent(RegisterTwoActivity.this, NavigationActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
        mCompositeSubscription.add(login);
    }

    /**
     * Checks the email, then the password, and focuses and reports the first empty one. Only
     * emptiness is tested, not format.
     */
    private boolean validateLoginForm(String email, String password) {
        if (TextUtils.isEmpty(email)) {
            edtEmail.requestFocus();
            showError(getString(R.string.error_login_please_enter_email));
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            edPassword.requestFocus();
            showError(getString(R.string.error_login_please_enter_password));
            return false;
        }
        return true;
    }

    /**
     * Checks the username, then the password, then the terms checkbox, stopping at the first
     * failure. Empty text fields get focus as well as an error message.
     */
    private boolean validateLoginForm(String fname, String lname, String userName, String password) {
        if (TextUtils.isEmpty(userName)) {
            edtUsername.requestFocus();
            showError(getString(R.string.error_login_please_enter_username));
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            edPassword.requestFocus();
            showError(getString(R.string.error_login_please_enter_password));
            return false;
        }
        if (!cbTermsAndCondition.isChecked()) {
            showError(getString(R.string.validation_accept_terms_and_conditions));
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_two);
        // Binding needs the layout set first, because it looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);

        // Shared element transitions exist from API 21, so older devices skip the two-second
        // bounds animation.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setSharedElementEnterTransition(new ChangeBounds().setDuration(2000));
        }

        Intent intent = getIntent();
        if(intent != null && intent.hasExtra("activeUserDetail")){
            String detailsString = intent.getStringExtra("activeUserDetail");
            // The extra is a JSON string. Only the display name goes into the first-name field;
            // the last name is left empty.
            userDetails = mGson.fromJson(detailsString, ActivateUserDetail.class);
            edtFirstName.setText(userDetails.getDisplayName());
            edtEmail.setText(userDetails.getEmail());
            edtPhone.setText(userDetails.getMobile());
            edtUsername.requestFocus();
            // A username already on the account is prefilled. Otherwise the field stays empty but
            // keeps focus.
            if(!TextUtils.isEmpty(userDetails.getUser_name()))
                edtUsername.setText(userDetails.getUser_name());
            // The choice dialog appears only when both the email and unMobile are non-null and
            // non-empty.
            if(userDetails.getEmail() != null && !userDetails.getEmail().isEmpty() && userDetails.getUnMobile() != null && !userDetails.getUnMobile().isEmpty())
                showChooseUserNameDialog(userDetails.getEmail(), userDetails.getUnMobile());
        }
        // The terms link is set up whether or not the extra was present.
        String termsAndCondition = getString(R.string.msg_terms_and_condition);
        setTermsAndConditionsText(termsAndCondition);
    }

    /**
     * The callback reports which option was picked, and the username field is set to userDetails'
     * email or unMobile accordingly.
     */
    private void showChooseUserNameDialog(String email, String phone) {
        final ChooseUserNameDialog dialog = new ChooseUserNameDialog(this);
        dialog.setDataForDialog(email, phone, new ChooseUserNameDialog.SetOnDialogClickListener() {

            @Override
            public void onPositiveClick(Boolean isEmailClick) {
                if(dialog.isShowing())
                    dialog.dismissDialog();
                if(isEmailClick){
                    edtUsername.setText(userDetails.getEmail());
                } else {
                    edtUsername.setText(userDetails.getUnMobile());
                }
            }
        });
    }

    /**
     * Builds the activation request from the username, the password and the registration id
     * converted to a string. Nothing is sent if validation fails or userDetails is null.
     */
    private void checkValidationAndCallApi() {
        String mFirstName = edtFirstName.getText().toString();
        String mEmail = edtEmail.getText().toString();
        String mUserName = edtUsername.getText().toString();
        String mPassword = edPassword.getText().toString();
        if(validateLoginForm(mFirstName, mEmail, mUserName, mPassword) && userDetails != null) {
            activateUserRequest = new ActivateUserRequest();
            activateUserRequest.setUserName(mUserName);
            activateUserRequest.setPassword(mPassword);
            activateUserRequest.setRegistrationID(String.valueOf(userDetails.getRegistrationId()));
            callActivateUserApi(activateUserRequest);

        }
    }

    /**
     * Both bound clicks arrive here, and the keyboard is hidden before either action runs.
     */
    @OnClick({R.id.tv_back, R.id.btn_register})
    public void onClick(View v) {
        hideKeyBoard(v);
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_register:
                checkValidationAndCallApi();
                break;
            default:
                break;
        }
    }

    /**
     * Back only finishes the activity, the same as the back text button.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    // Turns the "terms and condition" phrase into an underlined link to the terms page.
    private void setTermsAndConditionsText(String TAC) {
        tvTermsAndCondition.setLinkTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // If the phrase is absent, the text view keeps its current text and no link is made.
        if(TAC.contains("terms and condition")){
            int start = TAC.indexOf("terms and condition");
            // The text is set as SPANNABLE, then copied into a SpannableString that receives the
            // clickable span.
            tvTermsAndCondition.setText(TAC, TextView.BufferType.SPANNABLE);
            SpannableString spans = new SpannableString(tvTermsAndCondition.getText());
            // The span covers the 20 characters starting at the phrase's first index. A tap opens
            // the terms page through an ACTION_VIEW intent.
            spans.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent  = new Intent(Intent.ACTION_VIEW, Uri.parse("http://terms.example/templetes/Terms_Condition.htm"));
                    startActivity(intent);
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Links are underlined on top of the link color set above.
                    ds.setUnderlineText(true);
                }

            }, start, start+20, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvTermsAndCondition.setText(spans);
            // LinkMovementMethod is what makes the ClickableSpan respond to taps.
            tvTermsAndCondition.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
