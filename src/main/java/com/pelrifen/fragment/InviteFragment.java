/*
 * Lets the user send an invitation by name, mobile and email. Tapping the invite text reads the
 * three fields and the checked radio button, then validates them. It builds an InviteRequest and
 * sends it through the host NavigationActivity's API manager, showing the server's message as the
 * outcome. Tapping the drawable on the name or mobile field opens a contact search screen, and its
 * result fills the fields. The fragment depends on NavigationActivity as host for preferences,
 * Gson, the API manager and error handling.
 */
package com.pelrifen.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.invite.InviteRequest;
import com.library.api.response.base.invite.GetInviteResponse;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.Util.Utils;
import com.pelrifen.activities.ContactSearchActivity;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.model.ContactModel;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class InviteFragment extends BaseMyAppFragment implements CustomEditText.DrawableClickListener {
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

    /**
     * Passed to startActivityForResult in onClick and compared in onActivityResult; a picked
     * contact is applied only when both use the same value.
     */
    public int REQUEST_CODE_CONTACT_SEARCH;

    public String mName;
    public String mMobile;
    public String mEmail;
    public UserDetails userDetails;
    public InviteRequest inviteRequest;
    /**
     * Marks that the single resend after a ProtocolException has been used. Only onNext clears it,
     * so until a response arrives, any further ProtocolException goes to handleApiError.
     */
    private boolean protocolRetried;


    public InviteFragment() {

    }

    private void init() {
        // Reads the signed-in user saved under "key_user_data". Its registration id goes into each
        // invite built in onViewClicked. Its type is compared ignoring case, so any spelling of
        // "PROFESSIONALS" hides the provider option.
        userDetails = ((NavigationActivity) getActivity()).mPrefUtils.getObject("key_user_data", UserDetails.class);
        if (userDetails.getUserType().equalsIgnoreCase("PROFESSIONALS"))
            rdProvider.setVisibility(View.GONE);
        else
            rdProvider.setVisibility(View.VISIBLE);
        // Makes tapping the icon on the name or mobile field call this fragment's onClick.
        edName.setDrawableClickListener(this);
        edMobile.setDrawableClickListener(this);

    }

    /**
     * Empties all three inputs, both after a successful invite and before a picked contact is
     * applied, then registers the drawable listeners again.
     */
    public void clearTexts() {
        edName.getText().clear();
        edMobile.getText().clear();
        edEmail.getText().clear();
        edName.setDrawableClickListener(this);
        edMobile.setDrawableClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // After base setup, recolours the host's action bar with the primary colour and runs init,
        // which needs the views bound in onCreateView.
        super.onActivityCreated(savedInstanceState);
        ((NavigationActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A contact is applied only when the request code matches, the result is OK and the data
        // carries a ContactModel under "contacts_list". The fields are cleared first and only
        // non-null values are set, so a contact without an email leaves that field empty rather
        // than keeping earlier text.
        if (requestCode == REQUEST_CODE_CONTACT_SEARCH) {
            if (resultCode == getActivity().RESULT_OK && data != null) {
                ContactModel contactModel = data.getParcelableExtra("contacts_list");
                if (contactModel != null) {
                    clearTexts();
                    if (contactModel.getName() != null)
                        edName.setText(contactModel.getName());
                    if (contactModel.getEmail() != null)
                        edEmail.setText(contactModel.getEmail());
                    if (contactModel.getNumber() != null)
                        edMobile.setText(contactModel.getNumber());
                }
            }
        }
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite, container, false);
        ButterKnife.bind(this, view);
        return view;


    }

    /**
     * Shows the loader, subscribes to the invite call and adds the subscription to the base
     * fragment's composite subscription.
     */
    private void callApiInvite(final InviteRequest inviteRequest) {
        showLoader();
        Observable<GetInviteResponse> getInviteResponseObservable = ((NavigationActivity) getActivity()).mApiManager.getInvite(inviteRequest);
        Subscription subscriptionInvite = getInviteResponseObservable.subscribe(new Observer<GetInviteResponse>() {
            @Override
            public void onCompleted() {
                hideLoader();
            }

            @Override
            public void onError(Throwable e) {
                hideLoader();
                // For an HTTP error, the body is parsed with the activity's Gson as an
                // ErrorResponse and its error text is shown. A missing body, a null parse result,
                // or a read or parse failure all fall back to the api_failure string.
                if (e instanceof HttpException) {
                    ResponseBody body = ((HttpException) e).response().errorBody();
                    if (body == null) {
                        Timber.e("Error body is null");
                        showError(getString(R.string.api_failure));
                        return;
                    }
                    try {
                        ErrorResponse errorResponse = ((NavigationActivity) getActivity()).mGson.fromJson(body.string(), ErrorResponse.class);
                        if (errorResponse == null)
                            showError(getString(R.string.api_failure));
                        else
                            showError(errorResponse.getError());
                    } catch (IOException | JsonParseException ex) {
                        ex.printStackTrace();
                        showError(getString(R.string.api_failure));
                    }
                } else if (e instanceof ProtocolException && !protocolRetried) {
                    // A ProtocolException resends the same request once, which shows the loader
                    // again; a second one goes to handleApiError.
                    protocolRetried = true;
                    callApiInvite(inviteRequest);
                } else {
                    ((NavigationActivity) getActivity()).handleApiError(e);
                }
            }

            @Override
            public void onNext(GetInviteResponse getInviteResponse) {
                // Any received response resets the retry flag. Both outcomes display the server
                // message, but only a non-error code also resets the form by checking the
                // individual option and clearing the fields.
                protocolRetried = false;
                if (getInviteResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                    showError(getInviteResponse.getMessage());
                } else {
                    showError(getInviteResponse.getMessage());
                    rdIndividual.setChecked(true);
                    clearTexts();
                }
            }
        });
        mCompositeSubscription.add(subscriptionInvite);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Checks run in a fixed order and only the first failing alert is shown. A missing name wins
     * over everything, then both contacts being empty, then a non-empty email failing
     * Utils.isValidEmail. For example, name "Sam", mobile "" and email "sam@" gives "Please enter
     * valid email", while the same input with email "" gives "Please enter mobile or email". The
     * mobile number's format is not checked.
     */
    private boolean validate(String name, String mobile, String email) {
        String alert = null;
        if (TextUtils.isEmpty(name))
            alert = "Please enter name.";
        else if (TextUtils.isEmpty(mobile) && TextUtils.isEmpty(email))
            alert = "Please enter mobile or email";
        else if (!TextUtils.isEmpty(email) && !Utils.isValidEmail(email))
            alert = "Please enter valid email";

        if (!TextUtils.isEmpty(alert)) {
            showError(alert);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Removes every item the host put in the options menu, so this screen shows none.
        menu.clear();
    }


    @Override
    public void onClick(DrawablePosition target) {
        // A tap on any drawable position opens ContactSearchActivity for a result handled in
        // onActivityResult.
        startActivityForResult(new Intent(getActivity(), ContactSearchActivity.class), REQUEST_CODE_CONTACT_SEARCH);
        Timber.e("name searc clicked");
    }


    @OnClick(R.id.tv_invite)
    public void onViewClicked() {
        mName = edName.getText().toString();
        mMobile = edMobile.getText().toString();
        mEmail = edEmail.getText().toString();
        // Resolves the checked button through its id, its index in the group and the child at that
        // index. Its label text is sent as the user type, so this expects one button to be
        // checked.
        int selectedId = radioGroup.getCheckedRadioButtonId();
        RadioButton radioButton = (RadioButton) radioGroup.findViewById(selectedId);
        int idx = radioGroup.indexOfChild(radioButton);
        RadioButton r = (RadioButton) radioGroup.getChildAt(idx);
        String selectedtext = r.getText().toString();
        // Only a passing validate builds a fresh InviteRequest from the raw field texts; a failing
        // one has already shown its alert.
        if (validate(mName, mMobile, mEmail)) {
            Timber.e("invite");
            inviteRequest = new InviteRequest();
            inviteRequest.setRegistrationId(userDetails.getRegistrationId());
            inviteRequest.setName(mName);
            inviteRequest.setEmailId(mEmail);
            inviteRequest.setMobileNo(mMobile);
            inviteRequest.setUserType(selectedtext);
            callApiInvite(inviteRequest);
        }
    }

}
