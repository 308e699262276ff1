/*
 * Lets the user write a note about one contact and send it to the server. onCreate binds the
 * views, styles the toolbar, reads the signed-in user from preferences and reads the contact from
 * the launching intent. Choosing the first menu item validates the typed text and builds an
 * AddUserNoteRequest from the text, the private checkbox, the contact's id and the user's id. It
 * then submits the request through mApiManager. A failure is reported through showError or
 * handleApiError, while a success shows a dialog that closes itself after two seconds and finishes
 * with RESULT_OK.
 */
package com.pelrifen.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.contact.AddUserNoteRequest;
import com.library.api.request.base.user.UserDetailsRequest;
import com.library.api.response.base.contacts.AddUserNoteResponse;
import com.library.api.response.base.contacts.EcareContactList;
import com.library.api.response.base.messages.Recipient;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class ComposeNotesActivity extends BaseMyAppActivity {

    /**
     * Class.toString prefixes the name with "class ", so the tag reads "class
     * com.pelrifen.activities.ComposeNotesActivity".
     */
    public static final String TAG = ComposeNotesActivity.class.toString();
    public static final int REQUEST_CODE_RECIPIENTS = 11;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.chk_status)
    public CheckBox chkStatus;
    @BindView(R.id.ed_note)
    public CustomEditText edNote;
    @BindView(R.id.scroll_parent)
    public NestedScrollView scrollParent;
    public UserDetailsRequest userDetailsRequest;
    /**
     * Signed-in user read from preferences in init; its registration id becomes the note's author
     * id in the request.
     */
    public UserDetails userDetails;
    public String body, replyName;
    public int replyRegiId;
    public List<Recipient> recipientList;
    public List<Recipient> recipientListFiltered;
    /**
     * Contact the note is about, taken from the "ecare_contact_modle" intent extra; stays null
     * when the extra is absent.
     */
    public EcareContactList ecareContactList;
    public List<ContactChip> mContactList;

    /**
     * Back only finishes and sets no result, so the caller receives RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.toolbar_ivNavigation})
    public void onClick(View view) {
        int id = view.getId();

        // The toolbar back arrow behaves like Back and finishes without a result.
        if (id == R.id.toolbar_ivNavigation) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose_note);
        // Binding must follow setContentView because it looks views up in the inflated layout, and
        // initToolbar needs the bound toolbarIvNavigation and toolbarTvTitle.
        ButterKnife.bind(this);
        initToolbar();
        init();

    }


    private void init() {
        // Reads the user object stored under "key_user_data".
        userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);
        if (getIntent().hasExtra("ecare_contact_modle")) {
            ecareContactList = (EcareContactList) getIntent().getParcelableExtra("ecare_contact_modle");
        }
    }

    private void initToolbar() {
        // Looks the toolbar up again instead of using the bound field; both refer to the same
        // view.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);

        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        toolbarTvTitle.setText(R.string.title_compose_note);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Clearing first keeps each call from adding the inflated items again on top of the
        // previous ones.
        menu.clear();
        getMenuInflater().inflate(R.menu.email_view, menu);
        // Replaces the first item's icon with a note-add icon, which relies on email_view having
        // at least one item.
        menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_note_add_white_24dp));

        return (true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The first item of the email_view menu serves as the "save note" action here
            case R.id.action_delete:

                // The text is kept in the body field as well as sent in the request.
                body = edNote.getText().toString();


                // Only non-empty text goes on; an empty field shows an error and sends nothing.
                if (validate(body)) {
                    AddUserNoteRequest addUserNoteRequest = new AddUserNoteRequest();
                    addUserNoteRequest.setUserNote(body);
                    addUserNoteRequest.setContactRegistrationId(ecareContactList.getContactRegistrationId());
                    // A checked box marks the note as private.
                    addUserNoteRequest.setIsPrivate(chkStatus.isChecked());
                    addUserNoteRequest.setRegistrationId(userDetails.getRegistrationId());
                    callApiAddUserNote(addUserNoteRequest);


                }

                // Returns true even when validation fails, so the click counts as handled either
                // way.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Returns false and shows the error for null or zero-length text; whitespace-only text passes
     * because TextUtils.isEmpty does not trim.
     */
    private boolean validate(String message) {
        if (TextUtils.isEmpty(message)) {
            showError(getString(R.string.error_please_enter_note));
            return false;
        }

        return true;
    }


    private void callApiAddUserNote(AddUserNoteRequest addUserNoteRequest) {
        // The loader is hidden in onCompleted or onError, whichever ends the stream.
        showLoader();
        Subscription subscription = mApiManager.addUserNote(addUserNoteRequest)
                .subscribe(new Observer<AddUserNoteResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();

                        // HTTP errors try to read an ErrorResponse from the body and show its
                        // message; any other error goes to handleApiError.
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            if (responseBody == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                            } else {
                                try {
                                    // The body is read once here; a read failure or malformed JSON
                                    // falls back to the generic api_failure text, as does a null
                                    // parse result.
                                    ErrorResponse errorResponse = mGson.fromJson(responseBody.string(), ErrorResponse.class);
                                    showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                                } catch (IOException | JsonParseException exception) {
                                    exception.printStackTrace();
                                    showError(getString(R.string.api_failure));
                                }
                            }
                        } else {
                            handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(AddUserNoteResponse response) {
                        Timber.e("response" + response.toString());
                        // The server can report failure inside a normal response whose code equals
                        // ERROR_FROM_RESPONSE; its message is shown in lower case.
                        if (response.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(response.getMessage().toLowerCase());
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(ComposeNotesActivity.this);
                            builder.setMessage(response.getMessage())
                                    .setCancelable(false)
                                    .setTitle(getString(R.string.app_name))
                                    .setIcon(R.mipmap.ic_launcher);

                            // The dialog has to be shown before its message view and button can be
                            // looked up and restyled.
                            final AlertDialog alert = builder.create();
                            alert.show();
                            TextView messageText = alert.findViewById(android.R.id.message);
                            messageText.setTextSize(20);
                            Button btn1 = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                            btn1.setTextSize(16);
                            btn1.setTextColor(ContextCompat.getColor(ComposeNotesActivity.this, R.color.colorBlack));
                            // Close the dialog and return to the caller after two seconds
                            Handler handler = new Handler();
                            // After 2000 ms the dialog closes and the activity finishes with
                            // RESULT_OK and an empty intent. The Handler is created on the main
                            // thread, so the Runnable runs there.
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    alert.dismiss();
                                    Intent resultIntent = new Intent();
                                    setResult(RESULT_OK, resultIntent);
                                    finish();
                                }
                            }, 2000);

                        }
                    }
                });

        // Registers the request in the base activity's mCompositeSubscription.
        mCompositeSubscription.add(subscription);
    }
}
