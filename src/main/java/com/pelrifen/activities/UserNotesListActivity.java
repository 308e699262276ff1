/*
 * Shows the notes for one contact, which arrives as the "ecare_contact_modle" intent extra. On
 * creation it binds views and sets up the toolbar, then reads the stored user from preferences. It
 * requests that user's notes for the contact through mApiManager, and the observer passes the
 * returned list to setAppointmentData. That method fills the RecyclerView or shows the no-data
 * text. The compose button opens ComposeNotesActivity for a result, and an OK result reloads the
 * list. The protocolRetried flag is shared by the error and success callbacks, so a
 * ProtocolException is retried at most once between successful responses.
 */
package com.pelrifen.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.contact.UserNotesListRequest;
import com.library.api.response.base.contacts.EcareContactList;
import com.library.api.response.base.contacts.UserNotesList;
import com.library.api.response.base.contacts.UserNotesListResponse;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.adapter.UserNotesListAdapter;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class UserNotesListActivity extends BaseMyAppActivity {


    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.rv_user_notes)
    public RecyclerView rvUserNotes;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.fab_compose)
    public FloatingActionButton fabCompose;
    @BindView(R.id.tv_nodata)
    public CustomTextView tvNodata;

    /**
     * Contact whose notes are listed; it is set only from the launching intent in init and passed
     * on unchanged to the compose screen.
     */
    public EcareContactList ecareContactList;
    public UserDetails userDetails;
    public UserNotesListAdapter appointmentAdapter;
    /**
     * Request code for the compose screen, matched again in onActivityResult.
     */
    public static final int ADD_USER_NOTE_REQUEST_CODE = 11;

    /**
     * Opens the detail screen for the tapped note; it is created in init before any load, so every
     * adapter built in setAppointmentData receives it.
     */
    public UserNotesListAdapter.UserNoteClickListner userNoteClickListner;
    /**
     * Set when a ProtocolException triggers a retry and cleared on any onNext, so a second
     * ProtocolException in a row goes to handleApiError instead of retrying again.
     */
    private boolean protocolRetried;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_notes_list);
        // Binding must come before initToolbar, which uses the bound toolbarIvNavigation and
        // toolbarTvTitle fields.
        ButterKnife.bind(this);
        initToolbar();
        init();
    }

    private void init() {
        // userDetails must be loaded before getUserNotesList runs, because the request reads its
        // registration id.
        userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);
        userNoteClickListner = new UserNotesListAdapter.UserNoteClickListner() {
            @Override
            public void onIAppointmentListClick(UserNotesList userNotesList) {
                Intent intent = new Intent(UserNotesListActivity.this, UserNotesDetailsActivity.class);
                intent.putExtra("user_notes", userNotesList);
                startActivity(intent);
            }
        };
        // If the extra is absent or parcels to null, no request is sent and the list is never
        // filled.
        if (getIntent().hasExtra("ecare_contact_modle")) {
            ecareContactList = getIntent().getParcelableExtra("ecare_contact_modle");
            if (ecareContactList != null) {
                getUserNotesList(ecareContactList);
            }
        }
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        toolbarTvTitle.setText(R.string.title_notes);
    }

    /**
     * Pairs the signed-in user's registration id with the contact's registration id in one
     * request.
     */
    private void getUserNotesList(EcareContactList ecareContactList) {
        UserNotesListRequest userNotesListRequest = new UserNotesListRequest();
        userNotesListRequest.setRegistrationId(userDetails.getRegistrationId());
        userNotesListRequest.setContactRegistrationId(ecareContactList.getContactRegistrationId());
        callApiUserNotesList(userNotesListRequest);
    }

    private void callApiUserNotesList(UserNotesListRequest userNotesListRequest) {
        // The loader shown here is hidden in onCompleted or onError.
        showLoader();
        Subscription subscription = mApiManager.getUserNotesList(userNotesListRequest)
                .subscribe(new Observer<UserNotesListResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        // For HTTP errors the error body is parsed as ErrorResponse and its error
                        // text is shown. The generic api_failure string is shown instead when
                        // there is no body, when reading or parsing fails, or when parsing yields
                        // null.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            if (body == null) {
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
                        } else {
                            // A protocol error retries the same request once
                            if (e instanceof ProtocolException && !protocolRetried) {
                                // The flag is set before the recursive call, so a failure of the
                                // retried request falls through to handleApiError; the retry shows
                                // the loader again and registers a second subscription.
                                protocolRetried = true;
                                callApiUserNotesList(userNotesListRequest);
                            } else {
                                handleApiError(e);
                            }

                        }
                    }

                    @Override
                    public void onNext(UserNotesListResponse userNotesListResponse) {
                        // A successful response re-arms the single protocol retry for later calls.
                        protocolRetried = false;
                        // When the server reports an error in the response code, its message is
                        // shown in lower case and the list views are left as they were.
                        if (userNotesListResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(userNotesListResponse.getMessage().toLowerCase());
                        } else {
                            Timber.d("callApiWithListResponse : onNext() called with: userNotesListResponse = [" + userNotesListResponse + "]");
                            setAppointmentData(userNotesListResponse.getData());
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    private void setAppointmentData(List<UserNotesList> data) {
        // For example, 3 notes get a new vertical layout manager and adapter, the list is shown
        // and the no-data text hidden; 0 notes show only the no-data text.
        if (data.size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rvUserNotes.setLayoutManager(linearLayoutManager);
            // Each load builds a new adapter, so a reload after composing replaces all rows rather
            // than appending.
            appointmentAdapter = new UserNotesListAdapter(this, data, userNoteClickListner);
            rvUserNotes.setAdapter(appointmentAdapter);
            tvNodata.setVisibility(View.GONE);
            rvUserNotes.setVisibility(View.VISIBLE);
        } else {
            tvNodata.setVisibility(View.VISIBLE);
            rvUserNotes.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the compose screen started with ADD_USER_NOTE_REQUEST_CODE reloads;
        // a cancelled compose leaves the list unchanged.
        if (requestCode == ADD_USER_NOTE_REQUEST_CODE && resultCode == RESULT_OK) {
            getUserNotesList(ecareContactList);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.toolbar_ivNavigation, R.id.fab_compose})
    public void onClick(View view) {
        // Both bound views share this handler; the navigation icon goes through onBackPressed,
        // which finishes the screen.
        switch (view.getId()) {
            case R.id.toolbar_ivNavigation:
                onBackPressed();
                break;
            case R.id.fab_compose:
                Intent intent = new Intent(UserNotesListActivity.this, ComposeNotesActivity.class);
                // The contact is forwarded under the same key it was received with.
                intent.putExtra("ecare_contact_modle", ecareContactList);
                startActivityForResult(intent, ADD_USER_NOTE_REQUEST_CODE);
                break;
        }
    }
}
