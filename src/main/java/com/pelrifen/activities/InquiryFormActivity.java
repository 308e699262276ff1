/*
 * Lets the user type a free-text inquiry about a service offered by a professional or an
 * organisation, then sends it through mApiManager. onCreate binds the views, prepares the toolbar
 * and calls init, which reads the stored user and the Intent extras into fields and fills the
 * header. The send action is the action_inquiry menu item. It validates the text, builds an
 * InquiryRequest from those fields and calls callApiInquiryService, so init has to run before that
 * item can be used. On success a non-cancelable dialog appears, and after 2000 ms the activity
 * dismisses it, returns RESULT_OK and finishes.
 */
package com.pelrifen.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.servicedetaillist.InquiryRequest;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.servicedetaillist.UserList;
import com.library.api.response.base.user.GetUserLogoutResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.adapter.ExpandableListAdapter;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class InquiryFormActivity extends BaseMyAppActivity {

    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_profile_pic)
    public RoundedImageView ivProfilePic;
    @BindView(R.id.tv_title)
    public CustomTextView tvTitle;
    @BindView(R.id.tv_address)
    public CustomTextView tvAddress;
    @BindView(R.id.ed_inquiry)
    public CustomEditText edInquiry;
    @BindView(R.id.btn_inquiry)
    public CustomTextView btnInquiry;
    /**
     * Selected service from the Intent; only its catId is read, as the request's service id.
     */
    public ExpandableListAdapter.Item services;
    public InquiryRequest inquiryRequest;
    public UserList userList;
    public UserDetails userDetails;

    /**
     * Decides whether userList's id is sent as the organisation id or as the resource id; the
     * other one is sent as 0.
     */
    public boolean isFromOrg;
    /**
     * Allows one automatic resend after a ProtocolException. Only onNext resets it, so after a
     * resend fails, any later ProtocolException goes to handleApiError until some request
     * succeeds.
     */
    private boolean protocolRetried;


    /**
     * Reads the logged-in user from preferences under "key_user_data", then the title, provider,
     * service and origin flag from the Intent. If the Intent is null, userList and services stay
     * null.
     */
    private void init() {
        userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);

        Intent intent = getIntent();
        if (intent != null) {
            toolbarTvTitle.setText(intent.getStringExtra("service_title"));
            userList = intent.getParcelableExtra("professional_data");
            services = intent.getParcelableExtra("service_detail");
            isFromOrg = intent.getBooleanExtra("is_from_organisation_list", false);

            // The user drawable is shown in the round image while the provider's logo loads.
            final RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.user);
            Glide.with(this).setDefaultRequestOptions(requestOptions).load(userList.getLogo()).into(ivProfilePic);
            // A user type equal to "ORGANISATIONS", compared without regard to case, shows the
            // organisation name; any other type shows the display name.
            tvTitle.setText(userList.getUserType().equalsIgnoreCase("ORGANISATIONS") ? userList.getOrganisation() : userList.getDisplayName());
            tvAddress.setText(userList.getAddress());
        }
    }


    /**
     * Installs the bound toolbar as the support action bar so that the menu from
     * onCreateOptionsMenu, which holds the send action, appears in it.
     */
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
    }

    /**
     * Closes with the same left_to_right/right_to_left animation pair that the toolbar navigation
     * icon uses.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    /**
     * Only the navigation icon has a case here; sending the inquiry is started from the options
     * menu item.
     */
    @OnClick({R.id.toolbar_ivNavigation, R.id.btn_inquiry})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.toolbar_ivNavigation:
                finish();
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                break;


        }
    }


    /**
     * Order matters: setContentView must come before ButterKnife.bind, which searches the content
     * view. The bind must come before initToolbar and init, which both use the bound fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_form);
        ButterKnife.bind(this);
        initToolbar();
        init();
    }

    /**
     * Returning true makes the inflated menu, including action_inquiry, visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_inquiryfor_services, menu);
        menu.findItem(R.id.action_inquiry);
        return true;
    }

    /**
     * Example: with isFromOrg true and a userList id of 42, the request carries orgId 42 and
     * resourceId 0. With isFromOrg false it carries orgId 0 and resourceId 42.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_inquiry) {

            // TextUtils.isEmpty only rejects zero-length text, so text made only of whitespace is
            // still sent.
            if (TextUtils.isEmpty(edInquiry.getText().toString())) {
                showError(getString(R.string.error_please_enter_inquiry_details));
            } else {

                // A new request is built on each send and kept in the field; the text is read
                // again from the edit box.
                inquiryRequest = new InquiryRequest();

                inquiryRequest.setRegistrationId(userDetails.getRegistrationId());
                inquiryRequest.setServiceId(services.catId);
                inquiryRequest.setServiceDetails(edInquiry.getText().toString());
                if (isFromOrg) {
                    inquiryRequest.setOrgId(userList.getId());
                    inquiryRequest.setResourceId(0);
                } else {
                    inquiryRequest.setOrgId(0);
                    inquiryRequest.setResourceId(userList.getId());
                }

                callApiInquiryService(inquiryRequest);
            }


            // The item is consumed even when validation fails and only an error is shown.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * The loader is hidden on every path except a first ProtocolException. That path resends the
     * same request once and shows the loader again. Other non-HTTP errors go to handleApiError.
     */
    private void callApiInquiryService(final InquiryRequest inquiryRequest) {
        showLoader();
        // The response type is GetUserLogoutResponse; only its code and message are used here.
        Subscription subscription = mApiManager.inquiryService(inquiryRequest).subscribe(new Observer<GetUserLogoutResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                hideLoader();
                if (e instanceof HttpException) {

                    // The error body is parsed as an ErrorResponse JSON. A missing body, a read
                    // failure or an unparsable body falls back to the generic api_failure message.
                    ResponseBody body = ((HttpException) e).response().errorBody();
                    if (body == null) {
                        Timber.e("Error body is null");
                        showError(getString(R.string.api_failure));
                        return;
                    }

                    try {
                        // Gson returns null for an empty body, which also falls back to the
                        // api_failure message. body.string() reads the body once.
                        ErrorResponse errorResponse = mGson.fromJson(body.string(), ErrorResponse.class);
                        showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                    } catch (IOException | JsonParseException e1) {
                        e1.printStackTrace();
                        showError(getString(R.string.api_failure));
                    }
                } else if (e instanceof ProtocolException && !protocolRetried) {
                    protocolRetried = true;
                    // The resend passes the same request object and adds a second subscription to
                    // mCompositeSubscription.
                    callApiInquiryService(inquiryRequest);
                } else {
                    handleApiError(e);
                }
            }

            @Override
            public void onNext(GetUserLogoutResponse logoutResponse) {
                // A success re-enables the single ProtocolException resend for later requests.
                protocolRetried = false;
                hideLoader();
                Timber.e("response" + logoutResponse.toString());
                // Only the code ERROR_FROM_RESPONSE is treated as a failure; any other code takes
                // the success path and shows the server's message.
                if (logoutResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                    showError(logoutResponse.getMessage());
                } else {


                    final AlertDialog.Builder builder = new AlertDialog.Builder(InquiryFormActivity.this);
                    builder.setMessage(logoutResponse.getMessage())
                            .setCancelable(false)
                            .setTitle(getString(R.string.app_name))
                            .setIcon(R.mipmap.ic_launcher);
                    final AlertDialog alert = builder.create();
                    alert.show();
                    // The message view and the button are looked up after show(), when the
                    // dialog's content views exist.
                    TextView textView1 = (TextView) alert.findViewById(android.R.id.message);
                    textView1.setTextSize(20);
                    Button button2 = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                    button2.setTextSize(16);
                    button2.setTextColor(ContextCompat.getColor(InquiryFormActivity.this, R.color.colorBlack));

                    // The dialog is not cancelable, so this timer is what closes it. After 2000 ms
                    // it dismisses the dialog, sets RESULT_OK for the caller and finishes the
                    // activity.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            alert.dismiss();
                            setResult(RESULT_OK);
                            finish();
                        }
                    }, 2000);


                }


            }
        });

        // Registered in mCompositeSubscription together with the activity's other subscriptions.
        mCompositeSubscription.add(subscription);
    }


}
