/*
 * Loads the signed-in user's sent enquiries from the API and shows them in a list, or a
 * placeholder text when there are none. Once the activity is created, init reads the stored user,
 * builds a request with its registration id and subscribes to the enquiry list call. The response
 * fills a RecyclerView whose rows call back into this fragment to open the enquiry's detail
 * screen. The host activity must be a NavigationActivity, since its Gson, preferences and error
 * handler are used directly.
 */
package com.pelrifen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.user.UserDetailsRequest;
import com.library.api.response.base.enquiry.EnquiryList;
import com.library.api.response.base.enquiry.EnquiryListResponse;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.activities.EnquiryDetailsActivity;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.adapter.EnquiryListAdapter;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

/**
 * Acts as the adapter's row click listener, so each tapped enquiry is routed to
 * onEnquiryListClick.
 */
public class SentEnquiryFragment extends BaseMyAppFragment implements EnquiryListAdapter.EnquiryListClickListener {
    @BindView(R.id.rv_enquiry)
    public RecyclerView rvEnquiry;
    @BindView(R.id.tv_no_enquiry)
    public CustomTextView tvNoEnquiry;
    /**
     * Holds the binding made in onCreateView; unbinding it in onDestroyView sets both view fields
     * to null, which the response handler checks for.
     */
    private Unbinder unbinder;
    /**
     * Set when a protocol error triggers the retry and cleared on the next successful emission, so
     * at most one automatic retry runs between successes.
     */
    private boolean protocolRetried;

    public SentEnquiryFragment() {
        // Required empty public constructor
    }

    /**
     * Shows the loader, subscribes to the enquiry list call and records the subscription in the
     * inherited composite; the loader is hidden on either completion or error.
     */
    private void callApiEnquiryList(UserDetailsRequest userDetailsRequest) {
        showLoader();
        Subscription subscription = mApiManager.getEnquiryList(userDetailsRequest).subscribe(new Observer<EnquiryListResponse>() {
            @Override
            public void onCompleted() {
                hideLoader();
            }

            @Override
            public void onError(Throwable error) {
                hideLoader();
                if (error instanceof HttpException) {

                    // For an HTTP error the server's error body is parsed as an ErrorResponse; a
                    // missing body, an unreadable stream or malformed JSON all fall back to the
                    // generic failure text.
                    ResponseBody responseBody = ((HttpException) error).response().errorBody();
                    if (responseBody == null) {
                        Timber.e("Error body is null");
                        showError(getString(R.string.api_failure));
                        return;
                    }
                    try {
                        ErrorResponse response = ((NavigationActivity) getActivity()).mGson.fromJson(responseBody.string(), ErrorResponse.class);
                        showError(response != null ? response.getError() : getString(R.string.api_failure));

                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                        showError(getString(R.string.api_failure));
                    }
                } else if (error instanceof ProtocolException && !protocolRetried) {
                    // Retry the request once on a protocol error
                    protocolRetried = true;
                    // The retry reuses the same request and shows the loader again; a second
                    // protocol error while the flag is still set goes to the activity's generic
                    // handler instead.
                    callApiEnquiryList(userDetailsRequest);

                } else {
                    ((NavigationActivity)getActivity()).handleApiError(error);
                }
            }

            @Override
            public void onNext(EnquiryListResponse userListResponse) {
                protocolRetried = false;
                // A response can carry an error code inside a normal emission; its message is then
                // shown in lower case and the list views are left as they were.
                if (userListResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                    showError(userListResponse.getMessage().toLowerCase());
                } else {
                    Timber.d("callApiWithListResponse : onNext() called with: userListResponse = [" + userListResponse + "]");
                    // The views are unbound once the fragment's view is destroyed.
                    if (rvEnquiry == null) {
                        return;
                    }
                    // A null list and an empty list are treated alike: zero sent enquiries hides
                    // the RecyclerView and shows tvNoEnquiry.
                    if (userListResponse.getData().getSentEnquiries() != null && !userListResponse.getData().getSentEnquiries().isEmpty()) {
                        tvNoEnquiry.setVisibility(View.GONE);
                        rvEnquiry.setVisibility(View.VISIBLE);
                        prepareDataForEnquiryList(userListResponse.getData().getSentEnquiries());
                    } else {
                        tvNoEnquiry.setVisibility(View.VISIBLE);
                        rvEnquiry.setVisibility(View.GONE);
                    }
                }
            }
        });
        mCompositeSubscription.add(subscription);
    }

    private void getEnquiryList() {

        // The user saved under key_user_data supplies the registration id, which is sent in its
        // string form, e.g. 42 becomes "42".
        UserDetails userDetails = ((NavigationActivity)getActivity()).mPrefUtils.getObject("key_user_data", UserDetails.class);
        UserDetailsRequest userDetailsRequest = new UserDetailsRequest();
        userDetailsRequest.setRegistration_id(String.valueOf(userDetails.getRegistrationId()));

        callApiEnquiryList(userDetailsRequest);
    }

    private void init() {
        getEnquiryList();
    }

    /**
     * A new layout manager and adapter are set on every successful load, replacing any earlier
     * ones.
     */
    private void prepareDataForEnquiryList(List<EnquiryList> enquiryLists) {
        rvEnquiry.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvEnquiry.setAdapter(new EnquiryListAdapter(getActivity(), enquiryLists, this));
    }

    /**
     * Runs after onCreateView, so the bound views already exist when the request is sent.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sent_enquiry, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because unbinder is only assigned once onCreateView has run.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onEnquiryListClick(EnquiryList enquiryList) {
        // The enquiry id is passed as a string extra, together with is_from_sent_enquiry set to
        // true.
        startActivity(new Intent(getActivity(), EnquiryDetailsActivity.class).putExtra("enquiry_id", String.valueOf(enquiryList.getEnquiryid())).putExtra("is_from_sent_enquiry", true));
    }
}
