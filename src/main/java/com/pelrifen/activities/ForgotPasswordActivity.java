/*
 * Lets a user request a password reset by entering an email and tapping submit. The tap goes
 * through onViewClicked to forgotPassword, which rejects an empty field. Otherwise it puts the
 * email into a ForgotPasswrodRequest as the user name and hands the request to
 * callForgotPasswordAPI. That method shows the loader, subscribes to the reset call from
 * mApiManager and registers the subscription in mCompositeSubscription. Its observer shows server
 * or HTTP errors, retries once on a ProtocolException, and on success shows a message dialog that
 * closes the screen after two seconds, with protocolRetried limiting the retry.
 */
package com.pelrifen.activities;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.user.ForgotPasswrodRequest;
import com.library.api.response.base.contacts.AddUserNoteResponse;
import com.library.api.response.base.others.ErrorResponse;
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

public class ForgotPasswordActivity extends BaseMyAppActivity {
    /**
     * These view fields are assigned by ButterKnife.bind in onCreate and stay null until it runs.
     */
    @BindView(R.id.view_temp)
    public View viewTemp;
    @BindView(R.id.ed_email)
    public CustomEditText edEmail;
    @BindView(R.id.btn_submit)
    public CustomTextView btnSubmit;
    /**
     * Holds the last request built by forgotPassword; each valid submit replaces it.
     */
    public ForgotPasswrodRequest forgotPasswrodRequest;
    /**
     * Set before the single ProtocolException retry and cleared in onCompleted, so a call that
     * completes leaves a later submit its own retry.
     */
    private boolean protocolRetried;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Must follow setContentView, because binding looks up the views of that layout.
        ButterKnife.bind(this);
    }

    /**
     * call API for forgot password
     */
    private void callForgotPasswordAPI(final ForgotPasswrodRequest forgotPasswrodRequest) {
        showLoader();
        Subscription forgotSubscription = mApiManager.getForgotPassword(forgotPasswrodRequest)
                .subscribe(new Observer<AddUserNoteResponse>() {

                    @Override
                    public void onCompleted() {
                        protocolRetried = false;
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        if (e instanceof HttpException) {
                            // An HTTP error body is parsed as ErrorResponse JSON. A null, empty or
                            // unparseable body or a failed read falls back to the generic api_failure text.
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            if (body == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                                return;
                            }
                            try {
                                ErrorResponse errorResponse = mGson.fromJson(body.string(), ErrorResponse.class);
                                showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                            } catch (IOException | JsonParseException e1) {
                                e1.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }
                        } else if (e instanceof ProtocolException && !protocolRetried) {
                            // A ProtocolException resends the same request once. A second one
                            // is handled like any other error.
                            protocolRetried = true;
                            // The retry shows the loader again and adds a new subscription, since
                            // the failed one has already ended with this error.
                            callForgotPasswordAPI(forgotPasswrodRequest);
                        } else {
                            // Any other failure goes to handleApiError from the base activity.
                            handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(AddUserNoteResponse forgotPasswordResponse) {
                        Timber.e("response" + forgotPasswordResponse.toString());
                        // A response carrying ERROR_FROM_RESPONSE counts as a refusal: its message
                        // is shown and the email field is cleared so the user types it again.
                        if (forgotPasswordResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(forgotPasswordResponse.getMessage());
                            edEmail.setText("");
                        } else {

                            // Otherwise the message appears in a dialog the user cannot cancel,
                            // and no button is set on the builder, so the timer below is what
                            // closes it.
                            AlertDialog.Builder builder = new AlertDialog.Builder(ForgotPasswordActivity.this);
                            builder.setMessage(forgotPasswordResponse.getMessage())
                                    .setCancelable(false)
                                    .setTitle(getString(R.string.app_name))
                                    .setIcon(R.mipmap.ic_launcher);

                            AlertDialog alert = builder.create();
                            alert.show();
                            // The dialog's message view exists only after show(), which is why the
                            // text sizes are changed afterwards; setTextSize(float) takes sp
                            // units.
                            TextView messageText = alert.findViewById(android.R.id.message);
                            messageText.setTextSize(20);
                            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(16);
                            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(ForgotPasswordActivity.this, R.color.colorBlack));

                            // 2000 ms after the dialog appears, it is dismissed and the activity
                            // is finished, which ends this screen.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    alert.dismiss();
                                    finish();
                                }
                            }, 2000);

                        }
                    }
                });

        mCompositeSubscription.add(forgotSubscription);
    }

    /**
     * validate data from user and call api for forgot password
     */
    private void forgotPassword() {
        // The text is used as entered, without trimming.
        String email = edEmail.getText().toString();
        if (validateLoginForm(email)) {
            forgotPasswrodRequest = new ForgotPasswrodRequest();
            forgotPasswrodRequest.setUserName(email);
            callForgotPasswordAPI(forgotPasswrodRequest);
        }
    }

    private boolean validateLoginForm(String email) {
        // TextUtils.isEmpty is true only for null or length 0. An input of " " passes and is sent
        // as the user name, while "" stops here.
        if (TextUtils.isEmpty(email)) {
            // Focus moves to the field so the user can type again right after the error.
            edEmail.requestFocus();
            showError(getString(R.string.error_login_please_enter_email));
            return false;
        }

        return true;
    }

    /**
     * on back press
     */
    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super, so back always closes this screen.
        finish();
    }

    /**
     * Clicks arrive here through the debounced listener set in ForgotPasswordActivity_ViewBinding.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        forgotPassword();
    }
}
