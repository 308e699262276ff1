/*
 * Reads QR codes with the camera and sends each decoded code to the server, then reports the
 * server's answer. onCreateView inflates the layout and binds the scanner view, onViewCreated
 * builds and configures the CodeScanner and installs its decode callback, and onResume and onPause
 * start the preview and release the camera. A decoded code's text is parsed as JSON into a
 * ScannedQr, given the stored user's registration id, and passed to callApiQrCode, whose observer
 * shows either an error or the server's message. The protocolRetried flag lives across calls, so a
 * ProtocolException leads to one resend of the same code.
 */
package com.pelrifen.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.library.api.ApiConfig;
import com.library.api.request.base.qrCode.ScannedQr;
import com.library.api.response.base.BaseResponse;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.UserDetails;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.codescanner.AutoFocusMode;
import com.pelrifen.codescanner.CodeScanner;
import com.pelrifen.codescanner.CodeScannerView;
import com.pelrifen.codescanner.ScanMode;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Subscription;

import timber.log.Timber;

public class QrScannerFragment extends BaseMyAppFragment {

    @BindView(R.id.scanner_view)
    public CodeScannerView codeScannerView;
    /**
     * Created in initComponents, which runs from onViewCreated; onResume and onPause call it, so
     * they depend on the view having been created first.
     */
    public CodeScanner mCodeScanner;
    /**
     * Set when a ProtocolException triggers a resend and cleared only in onNext; while it is set,
     * a further ProtocolException goes to the activity's error handler instead of being retried.
     */
    private boolean protocolRetried;

    private void callApiQrCode(ScannedQr qr) {
        // Posted to the UI thread so that showing the loader works from whichever thread calls
        // this method, including the decode callback.
        getActivity().runOnUiThread(this::showLoader);
        Subscription subscription = mApiManager.qrCode(qr)
                .subscribe(new rx.Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        getActivity().runOnUiThread(() -> hideLoader());
                        hideLoader();
                        // For HTTP errors the error body is read as a JSON ErrorResponse and its
                        // error text is shown; a missing body, a read failure or malformed JSON
                        // all fall back to the api_failure string.
                        if (e instanceof HttpException) {
                            HttpException error = (HttpException) e;
                            ResponseBody responseBody = error.response().errorBody();

                            if (responseBody == null) {
                                Timber.e("Error body is null");
                                getActivity().runOnUiThread(() -> showError(getString(R.string.api_failure)));
                                return;
                            }

                            try {
                                // string() consumes the OkHttp body, so the error body can be read
                                // only once here.
                                ErrorResponse errorResponse = mGson.fromJson(responseBody.string(),
                                        ErrorResponse.class);

                                // A null parse result also falls back to the generic failure text
                                // rather than showing nothing.
                                getActivity().runOnUiThread(() -> showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure)));
                            } catch (IOException | JsonParseException e1) {
                                e1.printStackTrace();
                                getActivity().runOnUiThread(() -> showError(getString(R.string.api_failure)));
                            }
                        } else if (e instanceof ProtocolException && !protocolRetried) {
                            // A ProtocolException sends the same qr again by calling this method
                            // once more; a second one is handled like any other error.
                            protocolRetried = true;
                            callApiQrCode(qr);
                        }
                        else {
                            // Any other error goes to NavigationActivity.handleApiError, so the
                            // cast requires the fragment to be hosted by NavigationActivity.
                            getActivity().runOnUiThread(() -> ((NavigationActivity) getActivity()).handleApiError(e));
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // A successful response clears the flag, so a later scan can again be
                        // retried once after a ProtocolException.
                        protocolRetried = false;
                        getActivity().runOnUiThread(() -> hideLoader());
                        Timber.e("response" + response.toString());
                        getActivity().runOnUiThread(() -> {
                            // An ERROR_FROM_RESPONSE code shows the lowercased message and leaves
                            // the scanner on screen; any other code navigates back and then shows
                            // the message as an alert.
                            if (response.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                                showError(response.getMessage().toLowerCase());
                            } else {
                                getActivity().onBackPressed();
                                showAlert(response.getMessage());
                            }
                        });
                    }
                });

        // Registers the request with the base fragment's composite subscription together with its
        // other requests.
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onCreateView's caller because ButterKnife has already bound
        // codeScannerView by this point, and the scanner needs that view.
        init();
    }

    /**
     * Tints the host's action bar with colorPrimary; the cast assumes the host is
     * NavigationActivity and has a support action bar.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((NavigationActivity) getActivity()).getSupportActionBar().
                setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(),
                        R.color.colorPrimary)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qr_scanner, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onPause() {
        // Releases the scanner's camera resources before the fragment pauses; onResume starts the
        // preview again.
        mCodeScanner.releaseResources();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mCodeScanner.startPreview();
    }

    private void init() {
        initComponents();
        initListeners();
    }

    private void initComponents() {
        // The scanner is tied to the bound scanner view, and its formats, focus, scan mode and
        // flash are all set here before onResume starts the preview.
        mCodeScanner = new CodeScanner(getActivity(), codeScannerView);
        mCodeScanner.setCamera(-1);
        mCodeScanner.setFormats(CodeScanner.ALL_FORMATS);
        mCodeScanner.setAutoFocusMode(AutoFocusMode.SAFE);
        mCodeScanner.setScanMode(ScanMode.SINGLE);
        mCodeScanner.setAutoFocusEnabled(true);
        mCodeScanner.setFlashEnabled(false);
    }

    private void initListeners() {
        // A code whose text is not valid JSON raises JsonSyntaxException, which shows the
        // invalid-QR message and leaves the screen; valid codes get the registration id of the
        // user stored under key_user_data.
        mCodeScanner.setDecodeCallback(result -> {
            try {
                ScannedQr qr = mGson.fromJson(result.getText(), ScannedQr.class);

                UserDetails userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);
                qr.setRegistrationId(userDetails.getRegistrationId());

                Log.d("TAG", "initListeners: " + qr);
                callApiQrCode(qr);
            } catch (JsonSyntaxException e) {
                getActivity().runOnUiThread(() -> {
                    showError(getString(R.string.qr_code_is_not_valid));
                    getActivity().onBackPressed();
                });
            }
        });
    }
}
