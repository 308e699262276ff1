/*
 * Lets the user stored under key_user_data invite someone by name, mobile number and email, with a
 * radio button choosing the user type. init reads the stored user, hides or shows the provider
 * option, binds an empty country-code list to the spinner and requests the codes from the server.
 * onViewClicked validates the form, puts the selected code in front of bare numbers and sends the
 * invite through callApiInvite. Tapping the drawable on the name or mobile field opens
 * ContactSearchActivity, and the picked contact fills the form in onActivityResult. After a
 * successful invite, a dialog closes itself and resets the form.
 */
package com.pelrifen.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.api.ApiConfig;
import com.library.api.request.base.invite.InviteRequest;
import com.library.api.response.base.invite.GetCountryCodeResponse;
import com.library.api.response.base.invite.GetInviteResponse;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.Util.Utils;
import com.pelrifen.model.ContactModel;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonParseException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class InviteContactsActivity extends BaseMyAppActivity implements CustomEditText.DrawableClickListener {

    @BindView(R.id.rd_individual)
    public RadioButton rdIndividual;
    @BindView(R.id.rd_provider)
    public RadioButton rdProvider;
    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;
    @BindView(R.id.ed_name)
    public CustomEditText edName;
    @BindView(R.id.ed_mobile)
    public CustomEditText edMobile;
    @BindView(R.id.ed_email)
    public CustomEditText edEmail;
    @BindView(R.id.tv_invite)
    public CustomTextView tvInvite;
    public String mName, mMobile, mEmail;
    /**
     * Loaded from preferences in init and used for the user-type check and for the registration id
     * of every invite; init needs a stored user with a non-null user type.
     */
    public UserDetails userDetails;
    public InviteRequest inviteRequest;
    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.spinner_country_Code)
    public Spinner spinnerCountryCode;
    /**
     * The adapter wraps this exact list instance, so new codes must go into it in place for the
     * spinner to see them.
     */
    public ArrayAdapter<String> mCountryCodeAdapter;
    public List<String> mCountryCodeList = new ArrayList<>();
    /**
     * Used as the request code when opening the contact search, and checked again when its result
     * comes back.
     */
    public int REQUEST_CODE_CONTACT_SEARCH;
    /**
     * Set by the first ProtocolException and cleared only when a response reaches onNext. If the
     * resend also fails with ProtocolException, that error and any later one go to handleApiError
     * until some call succeeds.
     */
    private boolean protocolRetried;

    /**
     * The loader is shown here and hidden in onCompleted or onError. On a first ProtocolException
     * this method is called once again with the same request, which shows the loader again.
     */
    private void callApiInvite(InviteRequest inviteRequest) {
        showLoader();

        Subscription subscription = mApiManager.getInvite(inviteRequest)
                .subscribe(new Observer<GetInviteResponse>() {

                    @Override
                    public void onCompleted() {

                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {


                        hideLoader();
                        // The server's message is read from the HTTP error body and parsed into
                        // ErrorResponse. An empty body makes Gson return null, so the api_failure
                        // text is shown instead.
                        if (e instanceof HttpException) {

                            ResponseBody body = ((HttpException) e).response().errorBody();

                            if (body == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                                return;
                            }
                            try {
                                ErrorResponse error = mGson.fromJson(body.string(), ErrorResponse.class);
                                showError(error != null ? error.getError() : getString(R.string.api_failure));
                            } catch (IOException | JsonParseException e1) {
                                e1.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }

                        } else if (e instanceof ProtocolException && !protocolRetried) {
                            protocolRetried = true;
                            callApiInvite(inviteRequest);
                        } else {
                            handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(GetInviteResponse response) {
                        protocolRetried = false;

                        // A successful HTTP response can still report a failure with
                        // ERROR_FROM_RESPONSE. Its message is shown and the form keeps what was
                        // entered.
                        if (response.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(response.getMessage());

                        } else {


                            // The builder adds no buttons and makes the dialog non-cancellable, so
                            // the delayed runnable below closes it rather than the user.
                            final AlertDialog.Builder builder = new AlertDialog.Builder(InviteContactsActivity.this);
                            builder.setMessage(response.getMessage())
                                    .setCancelable(false)
                                    .setTitle(getString(R.string.app_name))
                                    .setIcon(R.mipmap.ic_launcher);

                            final AlertDialog alert = builder.create();
                            // show() must come before findViewById, because the dialog builds its
                            // message view only when it is first shown.
                            alert.show();

                            ((TextView) alert.findViewById(android.R.id.message)).setTextSize(20);
                            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(16);


                            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(InviteContactsActivity.this,R.color.colorBlack));

                            // new Handler() uses the looper of the thread running onNext. After
                            // 2000 ms the runnable closes the dialog, checks the individual option
                            // and empties the fields so the next invite starts blank.
                            final Handler handler = new Handler();
                            final Runnable mRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    alert.dismiss();
                                    rdIndividual.setChecked(true);
                                    clearTexts();

                                }
                            };

                            handler.postDelayed(mRunnable,2000);


                        }
                    }


                });

        mCompositeSubscription.add(subscription);
    }

    private void callGetCountryCodeApi() {

        showLoader();

        Subscription subscription = mApiManager.getCountryCodeApi()
                .subscribe(new Observer<GetCountryCodeResponse>() {

                    @Override
                    public void onCompleted() {

                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Failures go straight to handleApiError, with no error-body parsing or
                        // resend as in the invite call.
                        handleApiError(e);
                    }

                    @Override
                    public void onNext(GetCountryCodeResponse response) {


                        String responseText = "response" + response.toString();
                        Timber.e(responseText);


                        if (response.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(response.getMessage());

                        } else {

                            // Clearing and refilling keeps the list object the adapter holds;
                            // notifyDataSetChanged then redraws the spinner.
                            mCountryCodeList.clear();
                            mCountryCodeList.addAll(response.getData());

                            // Selects "+61" as the default. With no match the selection is left as
                            // it was, and with duplicates the last match wins. Example: data
                            // ["+1", "+61", "+91"] selects index 1.
                            for (int i = 0; i < mCountryCodeList.size(); i++) {
                                if (mCountryCodeList.get(i).equals("+61")) {

                                    spinnerCountryCode.setSelection(i);
                                }
                            }
                            mCountryCodeAdapter.notifyDataSetChanged();

                        }
                    }


                });

        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_invite);
        // Binding must follow setContentView so the annotated views exist, and precede initToolbar
        // and init, which use them.
        ButterKnife.bind(this);
        initToolbar();
        init();

    }

    private void init() {
        userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);
        // A stored type equal to PROFESSIONALS, ignoring case, hides the provider option.
        if (userDetails.getUserType().equalsIgnoreCase("PROFESSIONALS")) {
            rdProvider.setVisibility(View.GONE);
        } else {
            rdProvider.setVisibility(View.VISIBLE);
        }

        edName.setDrawableClickListener(this);
        edMobile.setDrawableClickListener(this);


        // The list is still empty here, so getSelectedItem returns null until the codes arrive;
        // onViewClicked checks for that case.
        mCountryCodeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, mCountryCodeList);
        spinnerCountryCode.setAdapter(mCountryCodeAdapter);
        spinnerCountryCode.setSelection(0);

        callGetCountryCodeApi();
    }

    @OnClick(R.id.toolbar_ivNavigation)
    public void onViewClickedBack() {
        finish();
    }


    @OnClick(R.id.tv_invite)
    public void onViewClicked() {
        mName = edName.getText().toString();
        mMobile = edMobile.getText().toString();
        mEmail = edEmail.getText().toString();


        // The checked button's label text is what the request sends as the user type, so changing
        // a label changes the value sent.
        int selectedId = radioGroup.getCheckedRadioButtonId();

        View radioButton = radioGroup.findViewById(selectedId);
        int itemPos = radioGroup.indexOfChild(radioButton);
        RadioButton radioBtnselectedItem = (RadioButton) radioGroup.getChildAt(itemPos);
        String selectedText = radioBtnselectedItem.getText().toString();

        if (validate(mName, mMobile, mEmail)) {
            Timber.e("invite");
            inviteRequest = new InviteRequest();
            inviteRequest.setRegistrationId(userDetails.getRegistrationId());
            inviteRequest.setName(mName);
            inviteRequest.setEmailId(mEmail);
            // Numbers without an international prefix get the selected country code
            if (mMobile.contains("+")) {

                inviteRequest.setMobileNo(mMobile);

            } else {
                // Example: spinner "+61" and input "412345678" send "+61 412345678". Input
                // containing "+" anywhere is sent unchanged, and so is any input while no country
                // code is loaded.
                Object countryCode = spinnerCountryCode.getSelectedItem();
                inviteRequest.setMobileNo(countryCode == null ? mMobile : countryCode.toString() + " " + mMobile);

            }
            inviteRequest.setUserType(selectedText);
            callApiInvite(inviteRequest);

        }


    }



    /**
     * Checks run in order and only the first failure is shown. Name is required, then mobile or
     * email, then a given email must pass Utils.isValidEmail. The mobile number gets no format
     * check. Example: name "A", no mobile and email "a@" gives "Please enter valid email".
     */
    private boolean validate(String mName, String mMobile, String mEmail) {
        String errorMessage = "";
        boolean isValid = true;

        if (TextUtils.isEmpty(mName)) {
            errorMessage = "Please enter name.";
            isValid = false;
        } else if (TextUtils.isEmpty(mMobile) && TextUtils.isEmpty(mEmail)) {
            errorMessage = "Please enter mobile or email";
            isValid = false;
        } else if (!TextUtils.isEmpty(mEmail) && !Utils.isValidEmail(mEmail)) {
            errorMessage = "Please enter valid email";
            isValid = false;
        }
        if (!isValid)
            showError(errorMessage);

        return isValid;
    }

    public void clearTexts() {
        edName.getText().clear();
        edMobile.getText().clear();
        edEmail.getText().clear();
        edName.setDrawableClickListener(this);
        edMobile.setDrawableClickListener(this);
    }


    private void initToolbar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);

        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        toolbarTvTitle.setText(R.string.action_invite);
    }

    @Override
    public void onClick(CustomEditText.DrawableClickListener.DrawablePosition target) {

        Intent addContactIntent = new Intent(this, ContactSearchActivity.class);
        startActivityForResult(addContactIntent, REQUEST_CODE_CONTACT_SEARCH);
        Timber.e("name searc clicked");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the contact-search request is used; the picked contact arrives as
        // a ContactModel extra named contacts_list.
        if (requestCode == REQUEST_CODE_CONTACT_SEARCH && resultCode == RESULT_OK) {
            if (data != null) {
                ContactModel contactModel = data.getParcelableExtra("contacts_list");
                if (contactModel != null) {
                    // Clearing first leaves empty any field the contact lacks, instead of keeping
                    // earlier text. Example: a contact with a name and number but no email leaves
                    // the email field blank.
                    clearTexts();
                    if (contactModel.getName() != null) {
                        edName.setText(contactModel.getName());
                    }
                    if (contactModel.getEmail() != null) {
                        edEmail.setText(contactModel.getEmail());
                    }
                    if (contactModel.getNumber() != null) {
                        edMobile.setText(contactModel.getNumber());

                    }
                }
            }


        }

    }
}
