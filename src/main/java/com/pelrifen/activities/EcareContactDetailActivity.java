/*
 * Shows one care contact's full profile. The contact passed in the launching intent supplies the
 * id for a detail request. When the returned record has an address, that address is geocoded on a
 * background task before the fields are filled, so latLng is known in time to decide whether the
 * location button shows. The buttons dial the mobile number, open a message screen or a map, or
 * re-send an invitation. Both server calls follow one pattern: show the loader, read an error body
 * on HTTP failure, retry once on a ProtocolException, and add the subscription to
 * mCompositeSubscription.
 */
package com.pelrifen.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.contact.EcareContactDetailRequest;
import com.library.api.request.base.contact.ResendInviteRequest;
import com.library.api.response.base.BaseResponse;
import com.library.api.response.base.contacts.EcareContactDetail;
import com.library.api.response.base.contacts.EcareContactDetailResponse;
import com.library.api.response.base.contacts.EcareContactList;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.Util.Utils;

import java.io.IOException;
import java.net.ProtocolException;
import java.net.URLEncoder;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

/**
 * Fields below the bound views carry state between callbacks: the detail flow fills mobile, latLng
 * and mEnquiryList, and onClick and the geocoding task read them.
 */
public class EcareContactDetailActivity extends BaseMyAppActivity {

    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.iv_profile_pic)
    public RoundedImageView ivProfilePic;
    @BindView(R.id.tv_display_name)
    public CustomTextView tvDisplayName;
    @BindView(R.id.tv_user_type)
    public CustomTextView tvUserType;
    @BindView(R.id.tv_address)
    public CustomTextView tvAddress;
    @BindView(R.id.tv_email)
    public CustomTextView tvEmail;
    @BindView(R.id.tv_birthdate)
    public CustomTextView tvBirthdate;
    @BindView(R.id.tv_mobile)
    public CustomTextView tvMobile;
    @BindView(R.id.tv_gender)
    public CustomTextView tvGender;
    @BindView(R.id.tv_active_status)
    public CustomTextView tvActiveStatus;
    @BindView(R.id.tv_invite_date)
    public CustomTextView tvInviteDate;
    @BindView(R.id.iv_video)
    public AppCompatImageView ivVideo;
    @BindView(R.id.iv_call)
    public AppCompatImageView ivCall;
    @BindView(R.id.iv_msg)
    public AppCompatImageView ivMsg;
    @BindView(R.id.iv_chat)
    public AppCompatImageView ivChat;
    @BindView(R.id.iv_delete)
    public AppCompatImageView ivDelete;
    @BindView(R.id.ll_parent)
    public LinearLayout llParent;
    @BindView(R.id.ll_invite_date)
    public LinearLayout llInviteDate;
    @BindView(R.id.iv_location)
    public AppCompatImageView ivLocation;
    @BindView(R.id.tv_send)
    public CustomTextView tvSend;
    /**
     * Set from the fetched detail in setContactDetailData and used to build the tel: URI; an empty
     * value hides the call button.
     */
    public String mobile;

    /**
     * Filled only by a successful geocode; while it is null, setContactDetailData hides the
     * location button.
     */
    public LatLng latLng;
    /**
     * Contact taken from the intent extra; its contact registration id is the target of both
     * requests, and it is forwarded unchanged to the message screen.
     */
    public EcareContactList ecareContactList;
    /**
     * Last successful detail response, kept so the geocoding task can render it once coordinates
     * are resolved.
     */
    public EcareContactDetailResponse mEnquiryList;
    /**
     * Each flag allows one automatic retry after a ProtocolException; resendRetried is cleared in
     * onCompleted, detailRetried in onNext.
     */
    private boolean resendRetried, detailRetried;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecare_contact_detail);
        // Binding must come before initToolbar and init, since both touch bound views.
        ButterKnife.bind(this);
        initToolbar();
        init();
    }

    /**
     * One handler for five views. Screens to open are built as an Intent and started once after
     * the switch; back and resend leave intent null, so nothing is started for them.
     */
    @OnClick({R.id.iv_call, R.id.iv_msg, R.id.iv_location, R.id.toolbar_ivNavigation, R.id.tv_send})
    public void onClick(View view) {

        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_call:
                intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mobile));
                break;
            case R.id.iv_msg:
                intent = new Intent(this, ComposeMessageActivity.class);
                intent.putExtra("ecare_contact_modle", ecareContactList);
                break;
            case R.id.iv_location:
                intent = new Intent(this, MapActivity.class);
                Bundle bundle = new Bundle();
                // The coordinates travel inside a nested Bundle under the "bundle" extra rather
                // than as a direct extra.
                bundle.putParcelable("latLng", latLng);
                intent.putExtra("bundle", bundle);
                break;
            case R.id.toolbar_ivNavigation:
                finish();
                break;
            case R.id.tv_send:
                // The logged-in user is read from preferences under "key_user_data"; that user is
                // the sender and the displayed contact is the recipient.
                UserDetails userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);

                ResendInviteRequest resendInviteRequest = new ResendInviteRequest();
                resendInviteRequest.setRegistrationId(userDetails.getRegistrationId());
                resendInviteRequest.setToRegistrationId(ecareContactList.getContactRegistrationId());
                callApiResendInvite(resendInviteRequest);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly, the same as the toolbar arrow.
        finish();
    }

    private void init() {
        // Without the extra, or with a null contact, no request is made and the layout keeps its
        // initial state.
        if (getIntent().hasExtra("ecare_contact_modle")) {
            ecareContactList = getIntent().getParcelableExtra("ecare_contact_modle");
            if (ecareContactList != null) {
                // An invite value of "1", compared case-insensitively, shows the resend button;
                // any other value hides it.
                tvSend.setVisibility(ecareContactList.getInvite().equalsIgnoreCase("1") ? View.VISIBLE : View.GONE);
                getEcareContactList(ecareContactList);
            }
        }
    }

    private void initToolbar() {
        // Colours the toolbar and installs it as the action bar; the back icon and title go into
        // the separately bound custom views.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        toolbarTvTitle.setText(R.string.title_contact_detail);
    }

    /**
     * Sends the resend-invite request and reports the server's message in a dialog that closes by
     * itself.
     */
    private void callApiResendInvite(ResendInviteRequest resendInviteRequest) {

        showLoader();

        final Subscription subscription = mApiManager.resendInvite(resendInviteRequest).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onCompleted() {
                // This callback hides the loader on success; onError hides it on failure.
                hideLoader();
                resendRetried = false;
            }

            @Override
            public void onError(Throwable e) {
                hideLoader();
                // For HTTP errors the body is parsed as ErrorResponse. A missing body, an
                // unreadable stream or malformed JSON all fall back to the api_failure string.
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
                    } catch (IOException | JsonParseException ex) {
                        ex.printStackTrace();
                        showError(getString(R.string.api_failure));
                    }
                } else if (e instanceof ProtocolException && !resendRetried) {
                    // A ProtocolException re-sends the same request once.
                    resendRetried = true;
                    // The repeat call shows the loader again and adds a new subscription. Since
                    // resendRetried is now true, a second ProtocolException goes to
                    // handleApiError.
                    callApiResendInvite(resendInviteRequest);
                } else {
                    handleApiError(e);
                }
            }

            @Override
            public void onNext(BaseResponse userListResponse) {

                // A code equal to ERROR_FROM_RESPONSE counts as failure even though the HTTP call
                // succeeded; its message is shown lower-cased.
                if ((userListResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE)) {
                    showError(userListResponse.getMessage().toLowerCase());
                } else {
                    Timber.d("callApiWithListResponse : onNext() called with: userListResponse = [" + userListResponse + "]");
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(EcareContactDetailActivity.this);
                    builder1.setMessage(userListResponse.getMessage());
                    builder1.setCancelable(false);
                    builder1.setTitle(getString(R.string.app_name));
                    builder1.setIcon(R.mipmap.ic_launcher);
                    final AlertDialog alert11 = builder1.create();
                    alert11.show();
                    // The sizes are changed after show(), because the dialog's message view and
                    // buttons are only available once it has been shown.
                    TextView textView = (TextView) alert11.findViewById(android.R.id.message);
                    textView.setTextSize(20);
                    alert11.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(16);
                    alert11.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(EcareContactDetailActivity.this, R.color.colorBlack));
                    // The dialog cannot be cancelled by the user, so this task closes it after
                    // 2000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            alert11.dismiss();
                        }
                    }, 2000);
                }
            }
        });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Fetches the full contact record. The loader stays up until the record is rendered or an
     * error is shown, which may be after geocoding.
     */
    private void callApiEcareContactDetail(EcareContactDetailRequest ecareContactDetailRequest) {

        // Show progress loader
        showLoader();

        final Subscription subscription = mApiManager.getEcareContactList(ecareContactDetailRequest).subscribe(new Observer<EcareContactDetailResponse>() {
            // Left empty because rendering, and with it hiding the loader, may still be pending in
            // the geocoding task.
            @Override
            public void onCompleted() {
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
                        ErrorResponse response = mGson.fromJson(body.string(), ErrorResponse.class);
                        showError(response != null ? response.getError() : getString(R.string.api_failure));
                    } catch (IOException | JsonParseException ex) {
                        ex.printStackTrace();
                        showError(getString(R.string.api_failure));
                    }
                } else if (e instanceof ProtocolException && !detailRetried) {
                    detailRetried = true;
                    // Same single-retry rule as resend; detailRetried blocks a second retry until
                    // a response reaches onNext.
                    callApiEcareContactDetail(ecareContactDetailRequest);
                } else {
                    handleApiError(e);
                }
            }

            @Override
            public void onNext(EcareContactDetailResponse enquiryListResponse) {
                // Any response re-arms the retry, including one carrying the error code.
                detailRetried = false;

                if ((enquiryListResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE)) {
                    hideLoader();
                    showError(enquiryListResponse.getMessage().toLowerCase());
                } else {
                    Timber.d("callApiWithListResponse : onNext() called with: userListResponse = [" + enquiryListResponse + "]");
                    mEnquiryList = enquiryListResponse;

                    // With an address, rendering waits for the geocode so latLng is set before the
                    // location button's visibility is decided. Without one, details show at once
                    // and latLng stays null.
                    if (!TextUtils.isEmpty(enquiryListResponse.getData().getAddress())) {
                        GetLatLongOperationAsynchTask getLatLongOperationAsynchTask = new GetLatLongOperationAsynchTask();
                        getLatLongOperationAsynchTask.execute(enquiryListResponse.getData().getAddress());
                    } else {
                        hideLoader();
                        setContactDetailData(enquiryListResponse);
                    }
                }
            }
        });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Builds the detail request from the logged-in user's id and the contact's id, then starts the
     * call.
     */
    private void getEcareContactList(EcareContactList ecareContactList) {

        UserDetails userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);

        EcareContactDetailRequest ecareContactDetailRequest = new EcareContactDetailRequest();
        ecareContactDetailRequest.setRegistrationId(userDetails.getRegistrationId());
        ecareContactDetailRequest.setContactRegistrationId(ecareContactList.getContactRegistrationId());

        callApiEcareContactDetail(ecareContactDetailRequest);
    }

    /**
     * Called from onNext or from the geocoding task, so it may run more than once for the same
     * response; a null response leaves the screen untouched.
     */
    private void setContactDetailData(EcareContactDetailResponse enquiryData) {

        if (enquiryData == null) {
            return;
        }

        EcareContactDetail enquiryResponse = enquiryData.getData();

        final RequestOptions options = new RequestOptions();

        options.placeholder(R.drawable.user);
        options.error(R.drawable.user);

        // Glide shows the user drawable while loading and also when the photo URL cannot be
        // loaded.
        Glide.with(this).setDefaultRequestOptions(options).load(enquiryData.getData().getPhotoUrl()).into(ivProfilePic);

        this.llParent.setVisibility(View.VISIBLE);
        this.tvDisplayName.setText(enquiryResponse.getDisplayName());
        this.tvUserType.setText(enquiryResponse.getUserType());

        this.tvAddress.setText(enquiryResponse.getAddress());
        this.tvEmail.setText(enquiryResponse.getEmail());

        // A zero in any of day, month or year hides the birthdate. Otherwise it is shown as
        // day/month/year; for example 7, 3 and 1990 give "7/3/1990".
        if (enquiryResponse.getBirthDay() != 0 && enquiryResponse.getBirthMonth() != 0 && enquiryResponse.getBirthYear() != 0) {
            this.tvBirthdate.setText(enquiryResponse.getBirthDay() + "/" + enquiryResponse.getBirthMonth() + "/" + enquiryResponse.getBirthYear());
        } else {
            // INVISIBLE keeps the view's space in the layout, unlike the GONE used for the invite
            // row.
            this.tvBirthdate.setVisibility(View.INVISIBLE);
        }
        this.tvMobile.setText(enquiryResponse.getMobile());
        this.tvGender.setText(enquiryResponse.getGender());
        this.tvActiveStatus.setText(enquiryResponse.getActive());
        // The invite date row appears only for invite "1", the same rule that shows the resend
        // button.
        if (enquiryResponse.getInvite().equalsIgnoreCase("1")) {
            this.tvInviteDate.setText(enquiryResponse.getInviteDate());
        } else {
            this.llInviteDate.setVisibility(View.GONE);
        }

        mobile = enquiryResponse.getMobile();
        if (TextUtils.isEmpty(mobile)) {
            ivCall.setVisibility(View.GONE);
        } else {
            ivCall.setVisibility(View.VISIBLE);
        }

        // On the address path the geocoding task sets latLng before calling this method, so the
        // button reflects whether the lookup succeeded.
        if (latLng == null) {
            ivLocation.setVisibility(View.GONE);
        } else {
            ivLocation.setVisibility(View.VISIBLE);
        }
    }

    // Resolves the contact's address to coordinates, then shows the contact details.
    public class GetLatLongOperationAsynchTask extends AsyncTask<String, Void, String[]> {

        public ProgressDialog dialog = new ProgressDialog(EcareContactDetailActivity.this);

        private GetLatLongOperationAsynchTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String[] doInBackground(String... address) {
            try {
                // Runs off the main thread. The address is URL-encoded as UTF-8 and sent to the
                // Google geocoding endpoint. Any exception returns the string "error", which the
                // JSON parse in onPostExecute then rejects.
                String response = Utils.getLatLongByURL("https://maps.google.com/maps/api/geocode/json?address=" + URLEncoder.encode(address[0], "UTF-8") + "&sensor=false&key=YOUR_GOOGLE_MAPS_API_KEY");
                Log.d("response", "" + response);
                return new String[]{response};
            } catch (Exception e) {
                hideLoader();
                return new String[]{"error"};
            }
        }

        @Override
        public void onPostExecute(String... result) {

            try {
                // Reads results[0].geometry.location. An empty results array, a missing key or a
                // non-JSON result throws JSONException, and the catch below handles it.
                JSONObject jsonObject = new JSONObject(result[0]);

                double lng = ((JSONArray) jsonObject.get("results")).getJSONObject(0)
                        .getJSONObject("geometry").getJSONObject("location")
                        .getDouble("lng");

                double lat = ((JSONArray) jsonObject.get("results")).getJSONObject(0)
                        .getJSONObject("geometry").getJSONObject("location")
                        .getDouble("lat");

                // Set before rendering so setContactDetailData shows the location button.
                latLng = new LatLng(lat, lng);

                if (mEnquiryList != null) {
                    setContactDetailData(mEnquiryList);
                    Log.d("latitude", "" + lat);
                    Log.d("longitude", "" + lng);
                }

            } catch (JSONException e) {

                e.printStackTrace();
                hideLoader();
                // On a parse failure the details still appear, but this task does not set latLng,
                // so the location button stays hidden.
                setContactDetailData(mEnquiryList);
            }
            // Reached on both paths, so the loader is always hidden once the task ends.
            hideLoader();
        }
    }
}
