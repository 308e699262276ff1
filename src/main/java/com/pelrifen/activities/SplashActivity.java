/*
 * Splash screen that checks Google Play Services and then sends the user either to login or, when
 * a user is already stored, refreshes that user's details from the API and opens the main
 * navigation screen. onCreate makes the window fullscreen and runs the Play Services check, which
 * shows a dialog that cannot be dismissed when the services are missing or out of date. onResume
 * repeats the check and calls init only when it passes. init posts one of two tasks with a 3000 ms
 * delay, depending on whether user data is stored, and onPause cancels both posts. On the API
 * path, the flow can stop at an update prompt when the server reports a version code higher than
 * the one installed.
 */
package com.pelrifen.activities;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.library.api.ApiConfig;
import com.library.api.request.base.user.UserDetailsRequest;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.GetUserDetailsResponse;
import com.library.api.response.base.user.UserDetails;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class SplashActivity extends BaseMyAppActivity {

    @BindView(R.id.img_app_logo)
    AppCompatImageView imgAppLogo;
    /**
     * handler1 and runnable1 run the stored-user path, and init replaces handler1 each time that
     * path is taken; handler and runnable run the login path.
     */
    private Handler handler1 = new Handler();
    private UserDetailsRequest userDetailsRequest;
    private String registrationId;
    private Runnable runnable1;
    private final Handler handler = new Handler();
    private int REQUEST_CODE_PLAY_SERVICE = 10;
    private AlertDialog playServiceAlert;
    /**
     * Limits the ProtocolException resend to one attempt; it is set just before resending and
     * cleared again on any successful response.
     */
    private boolean protocolRetried;
    /**
     * This runnable leaves the fullscreen mode, opens LoginActivity with a shared-element
     * transition on the logo using the logo's transition name, and then finishes so that pressing
     * back does not return to the splash screen.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            Intent mainIntent = new Intent(SplashActivity.this, LoginActivity.class);
            ActivityOptionsCompat options = ActivityOptionsCompat.
                    makeSceneTransitionAnimation(SplashActivity.this, imgAppLogo, ViewCompat.getTransitionName(imgAppLogo));
            startActivity(mainIntent, options.toBundle());
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before the layout is inflated; it is cleared again either in
        // runnable or in onNext before the next screen opens.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // check whether google services play is updated or not
        isPlayServiceVersionUpdated();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void init() {
        Timber.e("Token: " + deviceToken());

        final UserDetails userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);
        // With stored user data and a non-empty registration id, the API call runs after 3000 ms;
        // in every other case the login runnable runs after the same delay.
        if (userDetails != null && !TextUtils.isEmpty(String.valueOf(userDetails.getRegistrationId()))) {
            // init runs on every onResume that passes the check, and onPause removes the pending
            // post each time, so only one delayed task is queued at any moment.
            handler1 = new Handler();
            runnable1 = new Runnable() {
                @Override
                public void run() {
                    registrationId = String.valueOf(userDetails.getRegistrationId());
                    userDetailsRequest = new UserDetailsRequest();
                    userDetailsRequest.setRegistration_id(registrationId);
                    callApiUserDetails(userDetailsRequest);
                }
            };
            handler1.postDelayed(runnable1, 3000);
        } else {
            handler.postDelayed(runnable, 3000);
        }
    }

    /**
     * To Call User Details Web Service
     */
    private void callApiUserDetails(UserDetailsRequest userDetailsRequest) {
        // The subscription is added to the base class's composite subscription; onError and onNext
        // together decide where the user goes next.
        Subscription subscriptionVerify = mApiManager
                .getUserDetails(userDetailsRequest)
                .subscribe(new Observer<GetUserDetailsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // For an HTTP error, the error body is parsed as an ErrorResponse and its
                        // message is shown. A null body, a body that cannot be read, or malformed
                        // JSON falls back to the generic api_failure text.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            if (body == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                                return;
                            }

                            try {
                                ErrorResponse response = mGson.fromJson(body.string(), ErrorResponse.class);
                                showError(response != null ? response.getError() : getString(R.string.api_failure));
                            } catch (IOException | JsonParseException e1) {
                                e1.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }
                        } else if (e instanceof ProtocolException && !protocolRetried) {
                            // A ProtocolException resends the same request once.
                            protocolRetried = true;
                            // The flag is set before the resend, so a second ProtocolException
                            // falls through to handleApiError instead of retrying again; the same
                            // request object is reused.
                            callApiUserDetails(userDetailsRequest);
                        } else {
                            // Every other error, including a repeated ProtocolException, goes to
                            // the base class's handleApiError.
                            handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(GetUserDetailsResponse getUserDetailsResponse) {
                        protocolRetried = false;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        // When the server returns the error response code, its message is shown in
                        // lower case and the user stays on the splash screen.
                        if (getUserDetailsResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE)
                            showError(getUserDetailsResponse.getMessage().toLowerCase());
                        else {
                            // Application Auto update
                            try {
                                // The server's required version is compared with the installed
                                // versionCode. For example, a server value of 12 against an
                                // installed 10 shows the update dialog, while 10 against 10 goes
                                // on to navigation.
                                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                                Timber.e("verison" + pInfo.versionName);
                                Timber.e("verison code" + pInfo.versionCode);
                                if (getUserDetailsResponse.getData().getIs_update_android_version() > pInfo.versionCode) {
                                    final AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                                    // The dialog cannot be cancelled, and its only button opens
                                    // the app's Play Store page through the market scheme. If no
                                    // app handles that scheme, it falls back to the web URL, and
                                    // then the splash screen finishes.
                                    builder.setMessage(R.string.alert_update_app)
                                            .setCancelable(false)
                                            .setTitle(getString(R.string.app_name))
                                            .setIcon(R.mipmap.ic_launcher)
                                            .setPositiveButton(R.string.alert_update, new DialogInterface.OnClickListener() {
                                                public void onClick(final DialogInterface dialog, final int id) {
                                                    final String appPackageName = getPackageName(); // package name of the app
                                                    try {
                                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                                    } catch (android.content.ActivityNotFoundException anfe) {
                                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                                    }
                                                    dialog.dismiss();
                                                    finish();
                                                }
                                            });

                                    AlertDialog alert = builder.create();
                                    alert.show();
                                    // The message view and the button can only be restyled after
                                    // show(), because the dialog does not create those views
                                    // before it is shown.
                                    TextView messageView = alert.findViewById(android.R.id.message);
                                    messageView.setTextSize(20);
                                    alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(16);
                                    alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(SplashActivity.this, R.color.colorBlack));
                                    // Returning here skips saving the user data and navigating, so
                                    // the update dialog is the only way forward.
                                    return;
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            Timber.e("response" + getUserDetailsResponse.toString());
                            // The fresh details are saved under the same "key_user_data" key that
                            // init reads, so the next launch takes the API path again.
                            mPrefUtils.setObject("key_user_data", getUserDetailsResponse.getData());
                            Intent intent = new Intent(SplashActivity.this, NavigationActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            finish();
                            startActivity(intent);
                        }
                    }
                });
        mCompositeSubscription.add(subscriptionVerify);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // if updated, then proceed to check user logged in.
        if (isPlayServiceVersionUpdated()) {
            init();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing both posts stops a delayed navigation or API call from firing while the
        // activity is paused; onResume posts it again through init. A request that has already
        // started is not cancelled here.
        handler.removeCallbacks(runnable);
        handler1.removeCallbacks(runnable1);
    }

    /**
     * check whether google play services version has been updated or not otherwise, notify user to update google play services app
     *
     * @return true if google play services are available and up to date
     */
    private boolean isPlayServiceVersionUpdated() {
        // Check if Google Play Services are up to date
        int isPlayServiceAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);

        GoogleApiAvailability googleApiAvailabilityInstance = GoogleApiAvailability.getInstance();
        // The check runs from both onCreate and onResume, so an alert that is already showing is
        // left as it is instead of stacking a second one.
        if (isPlayServiceAvailable != ConnectionResult.SUCCESS) {
            Timber.e(googleApiAvailabilityInstance.getErrorString(isPlayServiceAvailable));
            if (playServiceAlert != null && playServiceAlert.isShowing()) {
                return false;
            }

            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.message_playservice_update)
                    .setCancelable(false)
                    .setTitle(getString(R.string.app_name))
                    .setIcon(R.mipmap.ic_launcher)
                    .setPositiveButton(R.string.alert_update, new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            try {
                                // Opens the Play Services package page in the store app, falls
                                // back to the web page when no app handles the market link, and
                                // then finishes.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms")));
                            }
                            dialog.dismiss();
                            finish();
                        }
                    });
            playServiceAlert = builder.create();
            playServiceAlert.show();
            Timber.e("Not Updated Playservice");
            return false;
        } else {
            // On SUCCESS the result is only logged, and returning true lets onResume continue to
            // init.
            Timber.e(googleApiAvailabilityInstance.getErrorString(isPlayServiceAvailable));
            Timber.e("Updated Playservice");
            return true;
        }
    }
}
