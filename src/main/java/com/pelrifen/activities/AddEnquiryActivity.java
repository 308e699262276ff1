/*
 * Lets the signed-in user pick an enquiry type from a spinner and submit a free-text enquiry. On
 * creation it binds views, sets up the toolbar, puts a hint item at index 0 of the spinner list,
 * and fetches the enquiry types for the stored user's registration id, which are appended behind
 * the hint. Choosing any item other than the hint stores its code in selectedEnquiryType and
 * focuses the text field. The save button or the keyboard's enter or done action then checks both
 * inputs and posts them. After a successful save, a non-cancelable dialog shows the server message
 * for two seconds, then the activity returns RESULT_OK and finishes.
 */
package com.pelrifen.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.enquirysupport.SaveEnquiryRequest;
import com.library.api.request.base.user.UserDetailsRequest;
import com.library.api.response.base.enquiry.EnquiryType;
import com.library.api.response.base.enquiry.EnquiryTypeListResponse;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.GetUserLogoutResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.adapter.EnquiryTypeAdapter;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

/**
 * Acts as its own spinner listener, so the spinner's selection callbacks below are what fill
 * selectedEnquiryType.
 */
public class AddEnquiryActivity extends BaseMyAppActivity implements AdapterView.OnItemSelectedListener {

    //region declaration
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;

    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;

    @BindView(R.id.spinner_type)
    public Spinner spinnerType;

    @BindView(R.id.ed_inquiry)
    public CustomEditText edInquiry;

    @BindView(R.id.tv_save)
    public CustomTextView tvSave;


    /**
     * Wraps enquiryTypeList by reference, so changes to the list appear in the spinner after
     * notifyDataSetChanged.
     */
    public EnquiryTypeAdapter enquiryTypeAdapter;
    /**
     * Backs the spinner. Index 0 holds the hint item added in initSpinner, and server types are
     * appended from index 1 on.
     */
    public List<EnquiryType> enquiryTypeList;

    /**
     * Starts as an empty string in init and stays empty until a non-hint item is chosen.
     * onSaveEnquiry refuses to send while it is empty.
     */
    public String selectedEnquiryType;
    /**
     * Limits the ProtocolException retry to one. It is set before the request is sent again and
     * cleared when a call completes.
     */
    private boolean enquiryTypeRetried;
    //endregion

    //region life cycle methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_enquiry);
        // Binding has to happen before initToolbar and init, because both use the bound views.
        ButterKnife.bind(this);
        initToolbar();
        init();
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling setResult, so a caller waiting on a result gets the default
        // cancelled code.
        finish();
    }
    //endregion

    //region call API methods

    /**
     * Fetches the enquiry types from the server
     *
     * @param request request holding the registration id
     */
    private void callApiEnquiryType(UserDetailsRequest request) {
        // The loader is hidden again in onCompleted or onError, whichever ends the stream.
        showLoader();

        Subscription subscription = mApiManager.getEnquiryType(request)
                .subscribe(new Observer<EnquiryTypeListResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                        enquiryTypeRetried = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        // HTTP error replies are read as a JSON ErrorResponse, and its error text
                        // is shown. The generic failure string is used when the body is missing,
                        // cannot be read or parsed, or parses to null.
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            if (responseBody != null) {
                                try {
                                    // string() reads the error body once.
                                    ErrorResponse errorResponse = mGson.fromJson(responseBody.string(), ErrorResponse.class);
                                    showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                                } catch (IOException | JsonParseException e1) {
                                    e1.printStackTrace();
                                    showError(getString(R.string.api_failure));
                                }
                            } else {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                            }
                        } else if (e instanceof ProtocolException && !enquiryTypeRetried) {
                            // A ProtocolException re-issues the same request once.
                            enquiryTypeRetried = true;
                            // Sends the same request again. Because the flag is now true, a second
                            // ProtocolException falls through to handleApiError.
                            callApiEnquiryType(request);
                        } else {
                            // Any other failure goes to the base activity's handleApiError.
                            handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(EnquiryTypeListResponse response) {

                        // A reply that arrives successfully can still carry an error code in its
                        // body. In that case its message is shown in lower case and no types are
                        // added.
                        if (response.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(response.getMessage().toLowerCase());
                        } else {
                            Timber.d("callApiWithListResponse : onNext() called with: userListResponse = [" + response + "]");
                            // The received types are added after the hint item, not in place of
                            // it.
                            prepareDataForEnquiryType(response.getData());
                        }
                    }
                });
        // Adds the subscription to the composite held by the base activity, together with the
        // activity's other calls.
        mCompositeSubscription.add(subscription);
    }


    /**
     * Sends the enquiry to the server
     *
     * @param request enquiry to save
     */
    private void callApiSaveEnquiry(final SaveEnquiryRequest request) {
        // As with the type fetch, the loader stays up until onCompleted or onError runs.
        showLoader();

        // The save reply uses the same response type as the logout call; only its code and message
        // are read here.
        Subscription subscription = mApiManager.saveEnquiry(request)
                .subscribe(new Observer<GetUserLogoutResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            if (responseBody != null) {
                                try {
                                    ErrorResponse errorResponse = mGson.fromJson(responseBody.string(), ErrorResponse.class);
                                    showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                                } catch (IOException | JsonParseException e1) {
                                    e1.printStackTrace();
                                    showError(getString(R.string.api_failure));
                                }
                            } else {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                            }
                        } else {
                            handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(GetUserLogoutResponse response) {

                        // A body-level error code shows the server message as it is and keeps the
                        // user on the form.
                        if (response.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(response.getMessage());
                        } else {
                            // On success, the server message is shown in a dialog that cannot be
                            // dismissed by the user, so the timed close below is how it goes away.
                            final AlertDialog.Builder builder = new AlertDialog.Builder(AddEnquiryActivity.this);
                            builder.setMessage(response.getMessage())
                                    .setCancelable(false)
                                    .setTitle(getString(R.string.app_name))
                                    .setIcon(R.mipmap.ic_launcher);
                            final AlertDialog alert = builder.create();
                            alert.show();
                            // Message and button styles are changed after show(), because the
                            // dialog's views are only available once it has been shown.
                            TextView dialogMessage = alert.findViewById(android.R.id.message);
                            dialogMessage.setTextSize(20);
                            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(16);
                            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(AddEnquiryActivity.this, R.color.colorBlack));

                            // close the message after two seconds and return to the caller
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Dismisses the dialog before finishing. The empty Intent
                                    // still delivers RESULT_OK to the caller of
                                    // startActivityForResult.
                                    alert.dismiss();
                                    Intent data = new Intent();
                                    setResult(RESULT_OK, data);
                                    finish();
                                }
                            }, 2000);

                        }
                    }
                });
        // Added to the same composite as the enquiry type call.
        mCompositeSubscription.add(subscription);
    }
    //endregion

    //region Other methods

    private void init() {
        // Both fields are reset before initSpinner, so the hint is the only item when the adapter
        // is created.
        selectedEnquiryType = "";
        enquiryTypeList = new ArrayList<>();

        initSpinner();

        // The stored user record supplies the registration id sent with the type request; the code
        // assumes it is present.
        UserDetails userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);
        UserDetailsRequest request = new UserDetailsRequest();
        request.setRegistration_id(String.valueOf(userDetails.getRegistrationId()));
        callApiEnquiryType(request);

        // Gives the keyboard a way to submit that matches the save button.
        edInquiry.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int action, KeyEvent keyEvent) {
                // If triggered by an enter key, this is the event;
                // otherwise, this is null.
                if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        || action == EditorInfo.IME_ACTION_DONE) {
                    // The enter key or the IME done action runs the same checks and request as the
                    // save button.
                    onSaveEnquiry();
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * This method will initialize spinner
     */
    private void initSpinner() {
        //add first item as hint item.
        EnquiryType hintEnquiryType = new EnquiryType();
        // A placeholder code marks the hint item. It is never sent, because onItemSelected ignores
        // position 0.
        hintEnquiryType.setEnquiryCode("NEXDUMMYHINTCODE");
        hintEnquiryType.setDescription(getString(R.string.spinner_prompt_select_enquiry_type));
        enquiryTypeList.add(0, hintEnquiryType);

        // The adapter gets the same list instance that prepareDataForEnquiryType later appends to.
        enquiryTypeAdapter = new EnquiryTypeAdapter(this, R.layout.row_enquiry_type, enquiryTypeList);
        spinnerType.setAdapter(enquiryTypeAdapter);
        // Any selection callback for the default position 0 is ignored by onItemSelected.
        spinnerType.setOnItemSelectedListener(this);
        //set default selection to the hint item
        spinnerType.setSelection(0);
    }

    /**
     * This method will initialize toolbar
     */
    private void initToolbar() {
        // Looks up the same toolbar as the bound field, gives it the primary color and installs it
        // as the action bar.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);
        // The navigation icon and the title belong to the custom toolbar layout; clicks on the
        // icon reach onClick.
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        toolbarTvTitle.setText(R.string.action_enquiry_support);
    }

    /**
     * This method will send enquiry to server
     */
    private void onSaveEnquiry() {
        // The type is checked first, then the text, so only one error message is shown per
        // attempt.
        if (selectedEnquiryType.isEmpty()) {
            showError(getString(R.string.error_please_select_enquiry_type));
        } else if (TextUtils.isEmpty(edInquiry.getText().toString())) {
            showError(getString(R.string.error_please_enter_enquiry_support));
        } else {
            // Hides the keyboard before the loader appears.
            hideKeyBoard(findViewById(android.R.id.content));
            UserDetails userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);
            SaveEnquiryRequest request = new SaveEnquiryRequest();
            request.setRegistrationId(userDetails.getRegistrationId());
            request.setEnquiryType(selectedEnquiryType);
            // The details are trimmed before they are sent.
            request.setDetails(edInquiry.getText().toString().trim());
            callApiSaveEnquiry(request);
        }
    }

    /**
     * Adds the fetched enquiry types to the spinner list
     *
     * @param data enquiry types from the server
     */
    private void prepareDataForEnquiryType(List<EnquiryType> data) {
        // Appends to the list the adapter holds, then notifies the adapter so the spinner shows
        // the new rows.
        enquiryTypeList.addAll(data);
        enquiryTypeAdapter.notifyDataSetChanged();
    }
    //endregion

    //region Click Methods
    @OnClick({R.id.toolbar_ivNavigation, R.id.tv_save})
    public void onClick(View view) {
        // The navigation icon hides the keyboard and finishes without a result; the save text runs
        // the same path as the keyboard action.
        switch (view.getId()) {
            case R.id.toolbar_ivNavigation:
                hideKeyBoard(findViewById(android.R.id.content));
                finish();
                break;
            case R.id.tv_save:
                onSaveEnquiry();
                break;
        }
    }
    //endregion

    //region Spinner methods
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 is the hint, so choosing it leaves selectedEnquiryType unchanged.
        if (position != 0) {
            selectedEnquiryType = enquiryTypeList.get(position).getEnquiryCode();
            //after enquiry type selected set the Focus on Editext and open the keyboard
            edInquiry.setFocusableInTouchMode(true);
            edInquiry.requestFocus();
            // Any failure while asking for the soft keyboard is only logged, so a selection never
            // crashes the screen.
            try{
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edInquiry, InputMethodManager.SHOW_IMPLICIT);
            }
            catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Nothing to do here; selectedEnquiryType keeps its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
    //endregion
}
