/*
 * Runs the compose-message screen, where recipients are held as chips in a ChipsInput. On creation
 * it shows the stored user as a fixed sender chip and pre-adds recipient chips from intent extras.
 * It then fetches the recipient list, which fills the chip filter and is handed to the picker
 * screen; chips picked there come back through onActivityResult. The send menu item copies subject
 * and body into fields, validates them, and builds a SendMessageRequest from the selected chips
 * and checkboxes. On success it shows a dialog that closes the screen after two seconds. Every API
 * subscription is added to mCompositeSubscription.
 */
package com.pelrifen.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.messages.SendMessageRequest;
import com.library.api.request.base.user.UserDetailsRequest;
import com.library.api.response.base.contacts.EcareContactList;
import com.library.api.response.base.messages.Recipient;
import com.library.api.response.base.messages.RecipientsListResponse;
import com.library.api.response.base.mygroups.Members;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.GetUserLogoutResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pchmn.materialchips.one.ChipView;
import com.pchmn.materialchips.one.ChipsInput;
import com.pchmn.materialchips.one.model.ChipInterface;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class ComposeMessageActivity extends BaseMyAppActivity {


    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.chips_input_to)
    public ChipsInput mChipsInput;
    @BindView(R.id.scroll_parent)
    public NestedScrollView scrollParent;
    @BindView(R.id.chk_message)
    public CheckBox chkMessage;
    @BindView(R.id.chk_email)
    public CheckBox chkEmail;
    @BindView(R.id.chk_sms)
    public CheckBox chkSms;
    @BindView(R.id.ed_subject)
    public CustomEditText edSubject;
    @BindView(R.id.ed_body)
    public CustomEditText edBody;
    @BindView(R.id.img_recipients)
    public AppCompatImageView imgRecipients;
    @BindView(R.id.ll_parent_from)
    public LinearLayout llParentFrom;
    /**
     * Class.toString() adds a "class " prefix, so log lines carry "class com.pelrifen..."
     * rather than the bare name.
     */
    public static final String TAG = ComposeMessageActivity.class.toString();
    /**
     * Passed to startActivityForResult in onViewClicked and checked in onActivityResult, so a
     * result is read as recipients only when this code matches.
     */
    public static final int REQUEST_CODE_RECIPIENTS = 11;
    /**
     * recipientList holds the server's list from the latest successful response and is passed
     * whole to the picker; it stays null until that response arrives. recipientListFiltered is the
     * list the picker sends back, and only its entries marked selected become chips.
     */
    public List<Recipient> recipientList, recipientListFiltered;
    /**
     * Chips built from the server recipients and used as the ChipsInput filter source; init
     * creates it before the API call so prepareDataForRecipients has a list to append to.
     */
    public List<ContactChip> mContactList;
    public UserDetails userDetails;
    public UserDetailsRequest userDetailsRequest;
    /**
     * Read with a default of 0, so an intent without the extra adds no reply chip; only positive
     * values do.
     */
    public int replyRegiId;
    /**
     * subject and body are snapshots taken when the send item is tapped; prepareSendMessageRequest
     * reads these fields rather than the edit texts, so they must be set before it runs.
     */
    public String replyName, subject, body;
    /**
     * Allows a single automatic retry after a ProtocolException; reset in onCompleted so a later
     * successful fetch can retry again.
     */
    private boolean recipientsRetried;

    /**
     * method to get data from server
     */
    private void callApiRecipients(final UserDetailsRequest userDetailsRequest) {

        // Both onCompleted and onError hide the loader, and an Rx stream ends with exactly one of
        // them, so the loader is always hidden once the stream ends.
        showLoader();
        Subscription subscription = mApiManager.getRecipientsList(userDetailsRequest)
                .subscribe(new Observer<RecipientsListResponse>() {

                    @Override
                    public void onCompleted() {
                        hideLoader();
                        recipientsRetried = false;
                    }

                    @Override
                    public void onError(Throwable e) {

                        hideLoader();
                        // For an HTTP error the body is parsed as ErrorResponse JSON and its text
                        // shown. A missing body, a failed read or malformed JSON falls back to the
                        // generic api_failure string.
                        if (e instanceof HttpException) {

                            ResponseBody responseBody = ((HttpException) e).response()
                                    .errorBody();

                            if (responseBody == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                                return;
                            }
                            try {
                                ErrorResponse errorResponse = mGson.fromJson(responseBody.string()
                                        , ErrorResponse.class);
                                // Gson returns null for an empty body, and the ternary turns that
                                // into the generic message.
                                showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));

                            } catch (IOException | JsonParseException exception) {
                                exception.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }


                        } else if (e instanceof ProtocolException && !recipientsRetried) {
                            // The first ProtocolException reissues the same request once. Each
                            // attempt shows the loader again and adds another subscription.
                            recipientsRetried = true;
                            callApiRecipients(userDetailsRequest);
                        } else {
                            // Non-HTTP errors, including a second ProtocolException after the
                            // retry, go to the shared handleApiError.
                            handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(RecipientsListResponse recipientsListResponse) {

                        // A delivered response can still carry the ERROR_FROM_RESPONSE code; then
                        // the lowercased server message is shown and recipientList is left
                        // unchanged.
                        if (recipientsListResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(recipientsListResponse.getMessage().toLowerCase());
                        } else {
                            Timber.d("callApiWithListResponse : onNext() called with: userListResponse = ["
                                    + recipientsListResponse + "]");
                            // The same data is kept for the picker and also turned into filter
                            // chips.
                            recipientList = recipientsListResponse.getData();
                            prepareDataForRecipients(recipientsListResponse.getData());
                        }

                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * method to send message to recipients server
     */
    private void callApiSendMessage(SendMessageRequest sendMessageRequest) {

        showLoader();
        // Errors follow the same path as the recipients call, but without the ProtocolException
        // retry.
        Subscription subscription = mApiManager.sendMessage(sendMessageRequest)
                .subscribe(new Observer<GetUserLogoutResponse>() {

                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {

                        hideLoader();
                        if (e instanceof HttpException) {

                            ResponseBody responseBody = ((HttpException) e).response()
                                    .errorBody();

                            if (responseBody == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                                return;
                            }
                            try {
                                ErrorResponse errorResponse = mGson.fromJson(responseBody.string()
                                        , ErrorResponse.class);
                                showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));

                            } catch (IOException | JsonParseException exception) {
                                exception.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }
                        } else {
                            handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(GetUserLogoutResponse getUserLogoutResponse) {
                        Timber.e("response" + getUserLogoutResponse.toString());
                        if (getUserLogoutResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(getUserLogoutResponse.getMessage().toLowerCase());
                        } else {
                            // On success a non-cancelable dialog shows the server's message; the
                            // user cannot dismiss it, and the delayed task below closes it.
                            AlertDialog.Builder builder = new AlertDialog.Builder(ComposeMessageActivity.this);
                            builder.setMessage(getUserLogoutResponse.getMessage()).setCancelable(false)
                                    .setTitle(getString(R.string.app_name))
                                    .setIcon(R.mipmap.ic_launcher);

                            final AlertDialog alert = builder.create();
                            alert.show();
                            // The message view and buttons of an AlertDialog exist only after
                            // show(), which is why they are styled after the dialog is shown.
                            TextView textView = (TextView) alert.findViewById(android.R.id.message);
                            textView.setTextSize(20);
                            Button button = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                            button.setTextSize(16);
                            button.setTextColor(ContextCompat.getColor(ComposeMessageActivity.this, R.color.colorBlack));
                            // After 2000 ms the dialog is dismissed and the activity finishes, so
                            // the confirmation stays visible for about two seconds before
                            // returning to the previous screen.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    alert.dismiss();
                                    finish();
                                }
                            }, 2000);
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which looks views up in the content.
        // initToolbar and init use bound fields, so they must follow the bind.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose_message);
        ButterKnife.bind(this);
        initToolbar();
        init();
    }

    /*
     *initialization of intial variables
     */
    private void init() {

        // The stored user supplies the sender name and the registration id for both requests; init
        // uses it without a null check, so it must be present.
        userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);

        //Set the from in the chip view
        ChipView chipView = new ChipView(this);
        chipView.setLabel(userDetails.getDisplayName());
        chipView.setLabelColor(ContextCompat.getColor(this, R.color.white));
        chipView.setChipBackgroundColor(ContextCompat.getColor(this, R.color.colorComposeMessageChipBackground));
        chipView.setDeletable(false);
        chipView.setPadding(2, 2, 2, 2);
        chipView.setHasAvatarIcon(false);
        llParentFrom.addView(chipView);

        mChipsInput.setShowChipDetailed(false);
        Intent i = getIntent();
        Bundle bd = getIntent().getExtras();

        // The extras are handled independently: reply id and name, subject with body, a single
        // contact, and group members. Several of them can combine to add chips.
        if (i != null) {
            replyRegiId = i.getIntExtra("reply_registration_id", 0);
            replyName = i.getStringExtra("reply_name");
            if (replyRegiId > 0) {

                // Both the chip id and regId are the registration id as a string;
                // prepareSendMessageRequest parses regId back, so for example 42 becomes "42" and
                // then 42L.
                ContactChip contactChip = new ContactChip(String.valueOf(replyRegiId), null, replyName, "", String.valueOf(replyRegiId));
                mChipsInput.addChip(contactChip);
                edSubject.setText(bd.getString("subject"));
            }
            // This branch also sets the body, whereas the reply branch sets only the subject.
            if (i.hasExtra("subject") && bd != null) {

                edSubject.setText(bd.getString("subject"));
                edBody.setText(bd.getString("message_body"));
            }
            if (i.hasExtra("ecare_contact_modle")) {
                EcareContactList ecareContactList = i.getParcelableExtra("ecare_contact_modle");
                if (ecareContactList != null) {
                    ContactChip contactChip = new ContactChip(String.valueOf(ecareContactList.getContactRegistrationId()), null, ecareContactList.getDisplayName(), "", String.valueOf(ecareContactList.getContactRegistrationId()));
                    mChipsInput.addChip(contactChip);
                }
            }
            if (i.hasExtra("group_details_members_list")) {
                List<Members> myGroupList = i.getParcelableArrayListExtra("group_details_members_list");
                if (myGroupList != null) {
                    for (Members members : myGroupList) {
                        ContactChip contactChip = new ContactChip(String.valueOf(members.getRegistrationId()), null, members.getDisplayName(), "", String.valueOf(members.getRegistrationId()));
                        mChipsInput.addChip(contactChip);
                    }
                }

            }


        }

        // The request carries only the user's registration id, as a string. The call is
        // asynchronous, so the filter list fills in later.
        mContactList = new ArrayList<>();
        userDetailsRequest = new UserDetailsRequest();
        userDetailsRequest.setRegistration_id(String.valueOf(userDetails.getRegistrationId()));
        callApiRecipients(userDetailsRequest);

        //Add chip listeners
        mChipsInput.addChipsListener(new ChipsInput.ChipsListener() {
            @Override
            public void onChipAdded(ChipInterface chip, int newSize) {
                // chip added
                Log.e(TAG, "chip added, " + newSize);
            }

            @Override
            public void onChipRemoved(ChipInterface chip, int newSize) {
                // chip removed
                Log.e(TAG, "chip removed, " + newSize);
            }

            @Override
            public void onTextChanged(CharSequence text) {
                // text changed
                Log.e(TAG, "text changed: " + text.toString());
            }
        });
        //scroll view listener to hide the filter list on scroll
        scrollParent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Any scroll, in either direction, hides the chip suggestion dropdown.
                mChipsInput.setFilterListVisibility(View.GONE);
            }
        });
        hideKeyBoard(mChipsInput);
    }

    /**
     * method to initializetoolbar
     */
    private void initToolbar() {
        // This is the same toolbar view as the bound field. Setting it as the support action bar
        // makes the menu from onPrepareOptionsMenu appear on it.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        toolbarTvTitle.setText(R.string.title_compose_message);

    }

    /**
     * method to add all the recipients
     */
    private void prepareDataForRecipients(List<Recipient> arrRecipients) {
        // Each Recipient becomes a chip keyed by its registration id. The chips are appended to
        // mContactList, not swapped in, before the list is handed to ChipsInput.
        for (int i = 0; i < arrRecipients.size(); i++) {
            Recipient recipient = arrRecipients.get(i);
            ContactChip contactChip = new ContactChip(String.valueOf(recipient.getRegistrationId()), null, recipient.getDisplayname(), "", String.valueOf(recipient.getRegistrationId()));
            mContactList.add(contactChip);
        }
        mChipsInput.setFilterableList(mContactList);
    }

    /*
     *prepare the request to send the message
     *@return Object of SendMessageRequest
     */
    private SendMessageRequest prepareSendMessageRequest() {

        SendMessageRequest sendMessageRequest = new SendMessageRequest();
        // The sender id comes from the stored user; the recipient ids come from the chips
        // currently selected.
        sendMessageRequest.setRegistrationId(userDetails.getRegistrationId());

        List<Long> regIds = new ArrayList<>();
        // The raw cast treats every selected chip as a ContactChip. Every addChip call and the
        // filter list in this class use ContactChip, and their regIds come from String.valueOf on
        // ids, so the parse gets digits.
        for (ContactChip chip : (List<ContactChip>) (List) mChipsInput.getSelectedChipList()) {
            regIds.add(Long.parseLong(chip.getRegId()));
        }

        sendMessageRequest.setRecRegistrationId(regIds);
        // String concatenation sends each flag as the text "true" or "false".
        sendMessageRequest.setIsSMS("" + chkSms.isChecked());
        sendMessageRequest.setIseCareMessage("" + chkMessage.isChecked());
        sendMessageRequest.setIsEmail("" + chkEmail.isChecked());
        sendMessageRequest.setSubject(subject);
        sendMessageRequest.setMessage(body);
        return sendMessageRequest;
    }

    /**
     * method to perform validations on input
     */
    private boolean validate(String subject, String body) {
        // The checks run in order and only the first failure is shown. For example, with no
        // recipients and an empty subject, only the recipients error appears. TextUtils.isEmpty
        // treats null and "" as empty, so text made only of spaces passes.
        int errorMessage;

        if (mChipsInput.getSelectedChipList().isEmpty()) {
            errorMessage = R.string.error_please_enter_recipients;
        } else if (!(chkMessage.isChecked() || chkEmail.isChecked() || chkSms.isChecked())) {
            errorMessage = R.string.error_please_select_type;
        } else if (TextUtils.isEmpty(subject)) {
            errorMessage = R.string.error_please_enter_subject;
        } else if (TextUtils.isEmpty(body)) {
            errorMessage = R.string.error_please_enter_message_body;
        } else {
            return true;
        }
        showError(getString(errorMessage));
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or missing data leaves the chips unchanged; otherwise only entries
        // flagged selected are added as chips.
        if (requestCode == REQUEST_CODE_RECIPIENTS && resultCode == RESULT_OK && data != null) {
            recipientListFiltered = data.getParcelableArrayListExtra("recipients_list");
            if (recipientListFiltered != null && recipientListFiltered.size() > 0) {
                for (int index = 0; index < recipientListFiltered.size(); index++) {
                    Recipient recipient = recipientListFiltered.get(index);
                    if (recipient.isSelected()) {
                        ContactChip contactChip = new ContactChip(String.valueOf(recipient.getRegistrationId()), null, recipient.getDisplayname(), "", String.valueOf(recipient.getRegistrationId()));
                        mChipsInput.addChip(contactChip);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves at once, with no prompt, and the draft is not kept.
        finish();
    }


    @OnClick({R.id.toolbar_ivNavigation})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.toolbar_ivNavigation) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // In this screen action_delete is the send item, drawn with send_mail_icon. The text is
        // copied into fields first because prepareSendMessageRequest reads them. The method
        // returns true even when validation fails, so the event counts as handled.
        if (id == R.id.action_delete) {
            subject = edSubject.getText().toString();
            body = edBody.getText().toString();
            if (validate(subject, body)) {
                callApiSendMessage(prepareSendMessageRequest());
            }
            Timber.e("Send email clicked");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The menu is cleared and inflated here, on every prepare pass. Item 0 is taken to be the
        // first item of email_view.
        menu.clear();
        getMenuInflater().inflate(R.menu.email_view, menu);
        menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.send_mail_icon));
        return true;
    }

    @OnClick(R.id.img_recipients)
    public void onViewClicked() {
        Intent intent = new Intent(this, SelectRecipientsTabActivity.class);
        // The picker gets the last fetched list and returns its selection under the same
        // "recipients_list" key, which onActivityResult reads.
        intent.putParcelableArrayListExtra("recipients_list", (ArrayList<? extends Parcelable>) recipientList);
        startActivityForResult(intent, REQUEST_CODE_RECIPIENTS);
    }
}
