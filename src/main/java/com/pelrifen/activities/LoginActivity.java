/*
 * Signs a user in with a username and password and opens NavigationActivity on success. onCreate
 * ties the password field's enter or done action to login, fills the username from an optional
 * userName extra, and fixes a spacer's height after its first layout. login validates the form,
 * builds a LoginRequest with device details and passes it to callApiLogin. A successful response
 * is stored under key_user_data, which InviteContactsActivity.init reads later, and this screen
 * closes; a failure the server reports clears only the password.
 */
package com.pelrifen.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.user.LoginRequest;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.GetUserResponse;
import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomTextView;
import com.library.util.common.CommonUtils;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class LoginActivity extends BaseMyAppActivity {
    @BindView(R.id.view_temp)
    public View viewTemp;
    @BindView(R.id.ed_email)
    public CustomEditText edEmail;
    @BindView(R.id.ed_password)
    public CustomEditText edPassword;
    @BindView(R.id.btn_signin)
    public CustomTextView btnSignin;
    @BindView(R.id.tv_forgot_password)
    public CustomTextView tvForgotPassword;
    @BindView(R.id.tv_register)
    public CustomTextView tvRegister;
    public LoginRequest loginRequest;
    /**
     * Follows the invite screen's rule for a single resend: the first ProtocolException sets it,
     * and only a response in onNext clears it.
     */
    private boolean protocolRetried;
    /**
     * Error handling matches the invite flow: the HTTP error body is shown, and a first
     * ProtocolException resends the same request once.
     */
    private void callApiLogin(LoginRequest loginRequest) {
        showLoader();

        Subscription subscription = mApiManager.getLogin(loginRequest)
                .subscribe(new Observer<GetUserResponse>() {

                    @Override
                    public void onCompleted() {

                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {


                        hideLoader();
                        if (e instanceof HttpException) {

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
                            callApiLogin(loginRequest);
                        } else {
                            handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(GetUserResponse response) {
                        protocolRetried = false;

                        String responseText = "response" + response.toString();

                        Timber.e(responseText);
                        // ERROR_FROM_RESPONSE marks a failure inside a successful HTTP response.
                        // The password is emptied and the username is kept for another try.
                        if (response.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(response.getMessage());
                            edPassword.setText("");

                        } else {
                            // InviteContactsActivity.init reads this stored user, so it must be
                            // saved before the next screen starts. finish() takes the login screen
                            // off the back stack.
                            mPrefUtils.setObject("key_user_data", response.getData());
                            Intent intent = new Intent(LoginActivity.this, NavigationActivity.class);
                            startActivity(intent);
                            finish();

                        }
                    }


                });

        mCompositeSubscription.add(subscription);
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Shared-element transitions exist only from Lollipop on, so older devices skip this
            // two-second ChangeBounds.
            getWindow().setSharedElementEnterTransition(new ChangeBounds().setDuration(2000));
        }
        // Pin the spacer view to its first measured height
        viewTemp.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The listener removes itself before calling setLayoutParams. That call starts
                // another layout pass, which would otherwise run this code again.
                int height = viewTemp.getMeasuredHeight();

                try {
                    // removeOnGlobalLayoutListener exists only from API 16 on, so older devices
                    // use removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT < 16) {
                        viewTemp.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        viewTemp.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // LinearLayout.LayoutParams requires the spacer's parent to be a LinearLayout; the
                // width stays MATCH_PARENT.
                viewTemp.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
            }
        });
        edPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter counts only on ACTION_DOWN, so one key press calls login once rather than
                // on both down and up. IME_ACTION_DONE covers the soft keyboard's done key.
                if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    login();

                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // for it still runs.
                return false;
            }
        });
        Intent intent = getIntent();
        // A caller can pass userName to fill in the username field.
        if(intent!=null && intent.hasExtra("userName")){
            edEmail.setText(intent.getStringExtra("userName"));
        }

    }
    private void login() {

        String username = edEmail.getText().toString();
        String pass = edPassword.getText().toString();
        if (validateLoginForm(username, pass)) {
            loginRequest = new LoginRequest();
            loginRequest.setUsername(username);
            loginRequest.setPassword(pass);
            loginRequest.setDevice_id(CommonUtils.getDeviceId(this));
            Timber.e("device id"+ CommonUtils.getDeviceId(this));
            // The stored key_fcm_token is used first; when it is null or empty, deviceToken()
            // supplies the registration id.
            if (TextUtils.isEmpty(mPrefUtils.getString("key_fcm_token"))) {
                Timber.e("FCM token = " + deviceToken());
                loginRequest.setDevice_registration_id(deviceToken());
            } else {
                Timber.e("FCM token = " + mPrefUtils.getString("key_fcm_token"));
                loginRequest.setDevice_registration_id(mPrefUtils.getString("key_fcm_token"));
            }
            loginRequest.setDevice_type("android");
            callApiLogin(loginRequest);

        }
    }
    /**
     * Stops at the first empty field, focuses it and shows its message. Only emptiness is checked
     * here, not the format.
     */
    private boolean validateLoginForm(String email, String pass) {

        if (TextUtils.isEmpty(email)) {
            edEmail.requestFocus();
            showError(getString(R.string.error_login_please_enter_email));
            return false;
        } else if (TextUtils.isEmpty(pass)) {
            edPassword.requestFocus();
            showError(getString(R.string.error_login_please_enter_password));
            return false;
        }
        return true;
    }

    @OnClick({R.id.tv_forgot_password, R.id.btn_signin, R.id.tv_register})
    public void onClick(View view) {
        Intent intent;
        // The sign-in case does nothing here; onViewClicked is what calls login.
        switch (view.getId()) {
            case R.id.tv_forgot_password:
                intent = new Intent(this, ForgotPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_signin:
                break;
            case R.id.tv_register:
                intent = new Intent(this, RegisterOneActivity.class);
                startActivity(intent);
                break;
        }
    }

    @OnClick(R.id.btn_signin)
    public void onViewClicked() {
        login();
    }
}
