/*
 * Displays one enquiry and its conversation, fetched by id, and lets the user answer it in
 * RespondToEnquiryActivity. init reads an "is_from_sent_enquiry" flag, which hides the reply menu
 * item, and an "enquiry_id" extra. getEnquiryDetails pairs that id with the stored user's
 * registration id, and callApiEnquiryDetails sends the request. A successful response is kept in
 * the response field, passed whole to the reply screen, and rendered by
 * prepareDataForEnquiryDetails. When the reply screen returns RESULT_OK, the same id is fetched
 * again so the new conversation entries appear.
 */
package com.pelrifen.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.enquirysupport.GetEnquiryDetailsRequest;
import com.library.api.response.base.enquiry.EnquiryDetailsResponse;
import com.library.api.response.base.enquiry.GetEnquiryDetailsResponse;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.adapter.EnquiryConversationListAdapter;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class EnquiryDetailsActivity extends BaseMyAppActivity {
    /**
     * Request code that ties the reply screen's result back to onActivityResult.
     */
    public static final int REQUEST_CODE_RESPOND_TO_ENQUIRY = 10;
    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_enquiry_type)
    public CustomTextView tvEnquiryType;
    @BindView(R.id.tv_name)
    public CustomTextView tvName;
    @BindView(R.id.tv_email)
    public CustomTextView tvEmail;
    @BindView(R.id.tv_contact_number)
    public CustomTextView tvContactNumber;
    @BindView(R.id.tv_date)
    public CustomTextView tvDate;
    @BindView(R.id.tv_details)
    public CustomTextView tvDetails;
    @BindView(R.id.view_enquiry_details)
    public View viewEnquiryDetails;
    @BindView(R.id.rv_enquiry_conversation)
    public RecyclerView rvEnquiryConversation;
    public String enquiryId;
    /**
     * Holds the last successful enquiry data. It is null until the first response arrives and is
     * what the reply action sends as "enquiry_detail".
     */
    public EnquiryDetailsResponse response;

    /**
     * When true, onPrepareOptionsMenu hides the reply item.
     */
    public Boolean isFromSentEnquiry=false;

    /**
     * Allows one retry after a ProtocolException; it is cleared when a response arrives in onNext.
     */
    private boolean protocolRetried;

    @OnClick(R.id.toolbar_ivNavigation)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_ivNavigation:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry_details);
        ButterKnife.bind(this);
        initToolbar();
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.action_reply:
                Timber.e("Reply clicked");
                intent = new Intent(this, RespondToEnquiryActivity.class);
                intent.putExtra("enquiry_detail", response);
                startActivityForResult(intent, REQUEST_CODE_RESPOND_TO_ENQUIRY);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_enquiry_details, menu);
        MenuItem item = menu.findItem(R.id.action_reply);
        if (isFromSentEnquiry) {
            item.setVisible(false);
        } else {
            item.setVisible(true);
        }
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the reply screen triggers a reload with the id read in init; any
        // other result leaves the shown data as it is.
        if (requestCode == REQUEST_CODE_RESPOND_TO_ENQUIRY && resultCode == RESULT_OK) {
            getEnquiryDetails(enquiryId);
        }
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        toolbarTvTitle.setText(R.string.action_enquiry_support);
    }

    private void init() {
        // Without this extra the flag stays false and the reply item is shown.
        if (getIntent().hasExtra("is_from_sent_enquiry")) {
             isFromSentEnquiry=getIntent().getBooleanExtra("is_from_sent_enquiry",false);
        }

        // With no "enquiry_id" extra, nothing is requested and enquiryId stays null.
        if (getIntent().hasExtra("enquiry_id")) {
            enquiryId = getIntent().getStringExtra("enquiry_id");
            getEnquiryDetails(enquiryId);
        }
    }

    /**
     * Reads the stored user on every call, so a reload after replying uses whatever registration
     * id is saved at that time.
     */
    private void getEnquiryDetails(String enquiryId) {
        UserDetails userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);
        GetEnquiryDetailsRequest getEnquiryDetailsRequest = new GetEnquiryDetailsRequest();
        getEnquiryDetailsRequest.setRegistrationId(String.valueOf(userDetails.getRegistrationId()));
        getEnquiryDetailsRequest.setEnquiryId(enquiryId);
        callApiEnquiryDetails(getEnquiryDetailsRequest);
    }


    private void prepareDataForEnquiryDetails(EnquiryDetailsResponse response) {
        // A null response is ignored. Otherwise, each text field is filled and shown when its
        // value is non-empty and hidden when it is empty, so blank server fields leave no empty
        // rows.
        if (response != null) {

            if (!response.getEnquirytype().isEmpty()) {
                tvEnquiryType.setText(response.getEnquirytype());
                tvEnquiryType.setVisibility(View.VISIBLE);
            } else {
                tvEnquiryType.setVisibility(View.GONE);
            }

            if (!response.getEnquirersname().isEmpty()) {
                tvName.setText(response.getEnquirersname());
                tvName.setVisibility(View.VISIBLE);
            } else {
                tvName.setVisibility(View.GONE);
            }

            if (!response.getContactemail().isEmpty()) {
                tvEmail.setText(response.getContactemail());
                tvEmail.setVisibility(View.VISIBLE);
            } else {
                tvEmail.setVisibility(View.GONE);
            }

            if (!response.getContactnumber().isEmpty()) {
                tvContactNumber.setText(response.getContactnumber());
                tvContactNumber.setVisibility(View.VISIBLE);
            } else {
                tvContactNumber.setVisibility(View.GONE);
            }

            if (!response.getEnquirydate().isEmpty()) {
                tvDate.setText(response.getEnquirydate());
                tvDate.setVisibility(View.VISIBLE);
            } else {
                tvDate.setVisibility(View.GONE);
            }

            if (!response.getDetails().isEmpty()) {
                // Below Android N, Html.fromHtml has no flags parameter; from N on,
                // FROM_HTML_MODE_COMPACT is passed.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    tvDetails.setText(Html.fromHtml(response.getDetails()));
                } else {
                    tvDetails.setText(Html.fromHtml(response.getDetails(), Html.FROM_HTML_MODE_COMPACT));
                }
                tvDetails.setVisibility(View.VISIBLE);
            } else {
                tvDetails.setVisibility(View.GONE);
            }


            // Runs whatever the details value was: it sets the text again and enables tappable
            // links, without changing the visibility chosen above.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                tvDetails.setText(Html.fromHtml(response.getDetails()));
            } else {
                tvDetails.setText(Html.fromHtml(response.getDetails(), Html.FROM_HTML_MODE_COMPACT));
            }
            tvDetails.setMovementMethod(LinkMovementMethod.getInstance());

            // viewEnquiryDetails is shown only when the conversation list is non-null and
            // non-empty. Each render sets a fresh layout manager and adapter, so a reload replaces
            // the earlier list.
            if (response.getEnquiryConversation() != null && !response.getEnquiryConversation().isEmpty()) {
                rvEnquiryConversation.setLayoutManager(new LinearLayoutManager(this));
                rvEnquiryConversation.setAdapter(new EnquiryConversationListAdapter(this, response.getEnquiryConversation()));
                viewEnquiryDetails.setVisibility(View.VISIBLE);
            } else {
                viewEnquiryDetails.setVisibility(View.GONE);
            }


        }
    }


    /**
     * Shows the loader, subscribes to the enquiry-details call and stores the subscription in
     * mCompositeSubscription.
     */
    private void callApiEnquiryDetails(GetEnquiryDetailsRequest requestObject) {
        showLoader();
        Subscription subscription = mApiManager.getEnquiryDetails(requestObject).subscribe(new Observer<GetEnquiryDetailsResponse>() {

            @Override
            public void onCompleted() {
                hideLoader();
            }

            @Override
            public void onError(Throwable e) {
                hideLoader();
                // For HTTP errors, the ErrorResponse text from the body is shown, or api_failure
                // when the body is missing, unreadable or parses to null. A first
                // ProtocolException re-sends the same request object, and any other error goes to
                // handleApiError.
                if (e instanceof HttpException) {
                    HttpException error = (HttpException) e;
                    ResponseBody errorBody = error.response().errorBody();
                    if (errorBody == null) {
                        Timber.e("Error body is null");
                        showError(getString(R.string.api_failure));
                    } else {
                        String json;
                        try {
                            json = errorBody.string();
                            ErrorResponse errorResponse = mGson.fromJson(json, ErrorResponse.class);
                            showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                            showError(getString(R.string.api_failure));
                        }
                    }
                } else if (e instanceof ProtocolException && !protocolRetried) {
                    // Retry the request once on a protocol error
                    protocolRetried = true;
                    callApiEnquiryDetails(requestObject);
                } else {
                    handleApiError(e);
                }

            }

            @Override
            public void onNext(GetEnquiryDetailsResponse getEnquiryDetailsReponse) {
                protocolRetried = false;
                // An ERROR_FROM_RESPONSE code shows the server message in lowercase and leaves the
                // screen as it was. A success with null data changes nothing either.
                if (getEnquiryDetailsReponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                    showError(getEnquiryDetailsReponse.getMessage().toLowerCase());
                } else {
                    if (getEnquiryDetailsReponse.getData() != null) {
                        // Stored before rendering so the reply action always sends the latest
                        // loaded data.
                        response = getEnquiryDetailsReponse.getData();
                        prepareDataForEnquiryDetails(getEnquiryDetailsReponse.getData());
                    }
                }

            }
        });

        mCompositeSubscription.add(subscription);
    }

}
