/*
 * Loads the enquiries the signed-in user has received, lists them, and opens a detail screen when
 * one is tapped. onCreateView binds the views, and onActivityCreated calls init, then
 * getEnquiryList, which builds a UserDetailsRequest from the stored user's registration id and
 * hands it to callApiEnquiryList. The observer there shows server and HTTP errors, retries once on
 * a ProtocolException through mProtocolRetried, and otherwise switches between the list and the
 * empty-state text. The adapter it builds reports taps back to this fragment. onSearchTextChange,
 * required by EnquiryFragment.IEnquirySearch, does nothing.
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

import rx.Subscription;

import timber.log.Timber;

public class ReceivedEnquiryFragment extends BaseMyAppFragment implements EnquiryFragment.IEnquirySearch,
        EnquiryListAdapter.EnquiryListClickListener {

    @BindView(R.id.rv_enquiry)
    public RecyclerView rvEnquiry;

    @BindView(R.id.tv_no_enquiry)
    public CustomTextView tvNoEnquiry;

    /**
     * Kept so that onDestroyView can unbind the views; after that tvNoEnquiry is null, which
     * onNext checks for.
     */
    private Unbinder mUnbinder;

    /**
     * Set before the single retry and cleared in onCompleted, so each successful request restores
     * one retry for the next.
     */
    private boolean mProtocolRetried;

    private void callApiEnquiryList(UserDetailsRequest userDetailsRequest) {
        showLoader();
        Subscription subscription = mApiManager.getEnquiryList(userDetailsRequest)
                .subscribe(new rx.Observer<EnquiryListResponse>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted runs only after a successful stream, so the retry flag is
                        // reset only on success.
                        mProtocolRetried = false;
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        // HTTP error bodies are parsed with the host activity's Gson; a null body,
                        // a read error or bad JSON all show the api_failure string.
                        if (e instanceof HttpException) {
                            HttpException error = (HttpException) e;
                            ResponseBody responseBody = error.response().errorBody();

                            if (responseBody == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                                return;
                            }

                            try {
                                // The cast requires the fragment to be hosted by
                                // NavigationActivity.
                                ErrorResponse errorResponse = ((NavigationActivity) getActivity()).mGson.fromJson(responseBody.string(),
                                        ErrorResponse.class);

                                showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                            } catch (IOException | JsonParseException e1) {
                                e1.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }
                        } else if (e instanceof ProtocolException && !mProtocolRetried) {
                            // A ProtocolException repeats the same request once.
                            mProtocolRetried = true;
                            // The retry reuses the same request object; because the flag is
                            // already set, a second ProtocolException goes to handleApiError.
                            callApiEnquiryList(userDetailsRequest);
                        } else {
                            ((NavigationActivity) getActivity()).handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(EnquiryListResponse userListResponse) {
                        // A server-reported error only shows the lowercased message and leaves the
                        // views unchanged.
                        if (userListResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(userListResponse.getMessage().toLowerCase());
                        } else if (tvNoEnquiry != null) {
                            // The views are unbound once the fragment's view is destroyed.
                            Timber.d("callApiWithListResponse : onNext() called with: userListResponse = [" + userListResponse + "]");

                            // A null or empty received list shows the empty text and hides the
                            // list; for example, zero received enquiries gives tvNoEnquiry VISIBLE
                            // and rvEnquiry GONE.
                            if (userListResponse.getData().getReceivedEnquiries() != null &&
                                    !userListResponse.getData().getReceivedEnquiries().isEmpty()) {

                                tvNoEnquiry.setVisibility(View.GONE);
                                rvEnquiry.setVisibility(View.VISIBLE);

                                // Each non-empty response installs a new layout manager and a new
                                // adapter rather than updating the old ones.
                                prepareDataForEnquiryList(userListResponse.getData().getReceivedEnquiries());
                            } else {
                                tvNoEnquiry.setVisibility(View.VISIBLE);
                                rvEnquiry.setVisibility(View.GONE);
                            }
                        }
                    }
                });

        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the load here, after onCreateView has bound rvEnquiry and tvNoEnquiry.
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_received_enquiry, container, false);

        mUnbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep a second onDestroyView from calling unbind again, which
        // would throw.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    private void getEnquiryList() {
        UserDetails userDetails = ((NavigationActivity) getActivity()).
                mPrefUtils.getObject("key_user_data", UserDetails.class);

        UserDetailsRequest userDetailsRequest = new UserDetailsRequest();
        // The request carries the registration id as a String.
        userDetailsRequest.setRegistration_id(String.valueOf(userDetails.getRegistrationId()));

        callApiEnquiryList(userDetailsRequest);
    }

    private void init() {
        getEnquiryList();
    }

    private void prepareDataForEnquiryList(List<EnquiryList> listEnquiry) {
        rvEnquiry.setLayoutManager(new LinearLayoutManager(getActivity()));
        EnquiryListAdapter adapter = new EnquiryListAdapter(getActivity(), listEnquiry, this);
        rvEnquiry.setAdapter(adapter);
    }

    @Override
    public void onSearchTextChange(String query) {

    }

    @Override
    public void onEnquiryListClick(EnquiryList enquiryList) {
        Intent enquiryDetailsIntent = new Intent(getActivity(), EnquiryDetailsActivity.class);
        // The detail screen gets the enquiry id as a String, and is_from_sent_enquiry set to false
        // marks it as a received enquiry.
        enquiryDetailsIntent.putExtra("enquiry_id", String.valueOf(enquiryList.getEnquiryid()));
        enquiryDetailsIntent.putExtra("is_from_sent_enquiry", false);
        startActivity(enquiryDetailsIntent);
    }
}
