/*
 * Base activity that takes shared services from the app component, turns API failures into
 * on-screen error messages, sends back presses to the dashboard fragment, and asks for
 * external-storage write permission. Field initializers run before the constructor body, so
 * mFileUtils is the last service set. Error handling always hides the loader before it picks a
 * message from the exception type.
 */
package com.pelrifen;

import android.Manifest;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.library.General;
import com.library.api.ApiManager;
import com.library.api.CustomApiError;
import com.library.ui.base.BaseActivity;
import com.library.util.file.FileUtils;
import com.library.util.network.NetworkUtils;
import com.library.util.permission.PermissionUtils;
import com.library.util.preference.PrefUtils;
import com.pelrifen.fragment.DashboardFragment;

import java.net.ConnectException;
import java.net.HttpURLConnection;

import retrofit2.HttpException;

import timber.log.Timber;

public class BaseMyAppActivity extends BaseActivity {

    /**
     * Each service is fetched once per activity instance; BaseMyAppFragment copies mApiManager
     * from here.
     */
    public final ApiManager mApiManager = General.getInstance().getAppComponent().provideApiManager();
    public final Gson mGson = General.getInstance().getAppComponent().provideGson();
    public final PrefUtils mPrefUtils = General.getInstance().getAppComponent().providePrefUtils();
    public final NetworkUtils mNetworkUtils = General.getInstance().getAppComponent().provideNetworkUtils();
    public final PermissionUtils mPermissionUtils = General.getInstance().getAppComponent().providePermissionUtils();
    /**
     * Passed with the storage request; the result reaches onRequestPermissionsResult, which here
     * only calls super.
     */
    public final int REQUEST_STORAGE_PERMISSION_CODE = 102;
    public final FileUtils mFileUtils;

    public BaseMyAppActivity() {
        mFileUtils = General.getInstance().getAppComponent().provideFileUtils();
    }

    /**
     * PrefUtils gives "" for a missing key, which isEmpty treats as absent, so the Firebase token
     * is fetched instead; that token may be null and is not saved here.
     */
    public String deviceToken() {
        final String localToken = mPrefUtils.getString("key_fcm_token");
        if (!TextUtils.isEmpty(localToken)) {
            return localToken;
        }

        final String fcmToken = FirebaseInstanceId.getInstance().getToken();
        Timber.e("Token =>  " + (fcmToken != null ? "<redacted>" : null));
        return fcmToken;
    }

    public Fragment getCurrentFragment() {
        // Null when the container holds no fragment.
        return getSupportFragmentManager().findFragmentById(R.id.flContainerFragment);
    }

    /**
     * Checks run from most to least specific source: no connection, HTTP status, server-side
     * custom error; anything else, such as a timeout, gets the generic api_failure text.
     */
    public void handleApiError(Throwable throwable) {
        hideLoader();
        if (throwable instanceof ConnectException) {
            handleNetworkError((ConnectException) throwable);
        } else if (throwable instanceof HttpException) {
            handleHttpError((HttpException) throwable);
        } else if (throwable instanceof CustomApiError) {
            handleCustomError((CustomApiError) throwable);
        } else {
            showError(getString(R.string.api_failure));
        }
    }

    public void handleCustomError(CustomApiError exception) {
        Timber.d("handleCustomError() called with: exception = [" + exception.getMessage() + "]");
        showError(exception.getError());
    }

    public void handleHttpError(HttpException exception) {
        Timber.e("handleHttpError called " + "code :" + exception.code() + " message : " + exception.getMessage());
        int errorMessage;
        // Only 400 and 404 get their own messages; for example, a 500 or a 401 falls to
        // unknown_error_occurred.
        switch (exception.code()) {
            case HttpURLConnection.HTTP_BAD_REQUEST:
                errorMessage = R.string.server_conflict;
                break;
            case HttpURLConnection.HTTP_NOT_FOUND:
                errorMessage = R.string.resource_not_found;
                break;
            default:
                errorMessage = R.string.unknown_error_occurred;
                break;
        }
        showError(getString(errorMessage));
    }

    public void handleNetworkError(ConnectException exception) {
        Timber.e("handleNetworkError called. message :" + exception.getMessage());
        showError(getString(R.string.internet_not_available));
    }

    @Override
    public void onBackPressed() {
        final Fragment currentFragment = getCurrentFragment();
        // Back from any screen other than the dashboard resets the drawer selection keys to 0 and
        // shows a new DashboardFragment without adding it to the back stack; only back from the
        // dashboard closes the activity, so leaving from another screen takes two presses.
        if (currentFragment == null || !(currentFragment instanceof DashboardFragment)) {
            mPrefUtils.setInteger("key_drawer_selected_position", 0);
            mPrefUtils.setInteger("key_drawer_selected_value", 0);
            replaceFragment(new DashboardFragment(), R.id.flContainerFragment, false);
        } else {
            finish();
        }
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Provide an additional rationale to the user. This would happen if the user denied the
            // request previously, but didn't check the "Don't ask again" checkbox.

            // Display a SnackBar with an explanation and a button to trigger the request.
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                    getResources().getString(R.string.requestStoragePermission),
                    Snackbar.LENGTH_INDEFINITE);
            // LENGTH_INDEFINITE keeps the snackbar up until the user taps OK, which then sends the
            // same request as the else branch.
            snackbar.setAction(getResources().getString(R.string.okButtonLabel),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityCompat.requestPermissions(BaseMyAppActivity.this, new String[]{Manifest.permission
                                    .WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION_CODE);
                        }
                    });

            View snackbarView = snackbar.getView();
            TextView textView =
                    snackbarView.findViewById(R.id.snackbar_text);
            // Sets the snackbar message text to white.
            textView.setTextColor(Color.WHITE);
            snackbar.show();
        } else {
            // Storage permission has not been granted yet. Request it directly.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_STORAGE_PERMISSION_CODE);
        }
    }

}
