/*
 * Shows one message fetched from the server and lets the user reply to it or forward it through
 * ComposeMessageActivity. onCreate binds the views, styles the toolbar and calls init, which
 * builds a MessageViewRequest in one of two ways: from an "id" string extra plus the stored user's
 * registration id, or from a parcelled MessageList plus a "registration_id" extra.
 * callApiMessageView sends that request, and its observer fills in the sender, receiver, date,
 * subject and HTML body, then stores replyRegiId and replyName. The reply icon and the reply menu
 * item both read those two fields and the subject text. Until a response with a positive reply id
 * arrives, those fields hold 0 and null.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.messages.MessageViewRequest;
import com.library.api.response.base.messages.MessageList;
import com.library.api.response.base.messages.MessageView;
import com.library.api.response.base.messages.MessagesViewResponse;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class EmailViewActivity extends BaseMyAppActivity {

    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_sender)
    public CustomTextView tvSender;
    @BindView(R.id.tv_date)
    public CustomTextView tvDate;
    @BindView(R.id.tv_receiver)
    public CustomTextView tvReceiver;
    @BindView(R.id.img_reply)
    public AppCompatImageView imgReply;
    @BindView(R.id.tv_subject)
    public CustomTextView tvSubject;
    @BindView(R.id.tv_message_body)
    public CustomTextView tvMessageBody;
    @BindView(R.id.tv_to_lable)
    public CustomTextView tvToLable;
    /**
     * Built once in init and passed again unchanged when the single protocol-error retry re-sends
     * the call.
     */
    public MessageViewRequest messageViewRequest;
    public UserDetails userDetails;
    public String registrationId;
    /**
     * Stays 0 unless the response carries a positive reply registration id; replyName is set at
     * the same moment.
     */
    public int replyRegiId;
    public String replyName;
    /**
     * Set only when the activity was opened without an "id" extra, from the parcelled
     * "key_message" extra.
     */
    public MessageList messageList;
    /**
     * Guards one retry after a ProtocolException. It is set before re-sending and cleared when a
     * request stream completes, so a second protocol error in a row goes to handleApiError instead
     * of looping.
     */
    private boolean protocolRetried;

    @OnClick({R.id.toolbar_ivNavigation, R.id.img_reply})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.toolbar_ivNavigation:
                finish();
                break;
            case R.id.img_reply:
                intent = new Intent(this, ComposeMessageActivity.class);
                intent.putExtra("reply_registration_id", replyRegiId);
                intent.putExtra("reply_name", replyName);
                intent.putExtra("subject", "Re: " + tvSubject.getText());
                startActivity(intent);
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
        setContentView(R.layout.activity_email_view);
        // Binding must come after setContentView, since it looks views up in the inflated layout,
        // and before initToolbar and init, which use the bound fields.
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
                intent = new Intent(this, ComposeMessageActivity.class);
                intent.putExtra("reply_registration_id", replyRegiId);
                intent.putExtra("reply_name", replyName);
                intent.putExtra("subject", "Re: " + tvSubject.getText());
                startActivity(intent);
                return true;
            case R.id.action_forward:
                Timber.e("Forward clicked");
                intent = new Intent(this, ComposeMessageActivity.class);
                intent.putExtra("subject", tvSubject.getText().toString());
                intent.putExtra("message_body", tvMessageBody.getText().toString());
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // This runs each time the menu is prepared, so clearing first keeps inflated items from
        // piling up.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_message_view, menu);
        return true;
    }

    /**
     * Colours the toolbar with the primary colour and installs it as the action bar so the options
     * menu shows in it. The title is left blank.
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        toolbarTvTitle.setText("");
    }

    private void init() {
        // Read up front because the "id" path takes its registration id from the stored user; the
        // parcelled-message path uses the "registration_id" extra instead.
        userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("id")) {
                messageViewRequest = new MessageViewRequest();
                // The "id" extra arrives as a string and is parsed to a long here; a non-numeric
                // value throws NumberFormatException.
                messageViewRequest.setMessageId(Long.parseLong(intent.getStringExtra("id")));
                messageViewRequest.setMessageType(intent.getStringExtra("message_type"));
                messageViewRequest.setRegistrationId(String.valueOf(userDetails.getRegistrationId()));
            } else {
                messageList = intent.getParcelableExtra("key_message");
                registrationId = intent.getStringExtra("registration_id");

                messageViewRequest = new MessageViewRequest();
                messageViewRequest.setMessageId(messageList.getMessageId());
                messageViewRequest.setMessageType(messageList.getMessageType());
                messageViewRequest.setRegistrationId(registrationId);
            }


            // The request is sent only inside this null check on the intent.
            callApiMessageView(messageViewRequest);
        }
    }

    /**
     * Shows the loader, subscribes to the message-view call and adds the subscription to
     * mCompositeSubscription. The loader is hidden on completion or on error.
     */
    private void callApiMessageView(MessageViewRequest messageViewRequest) {
        showLoader();
        Subscription subscription = mApiManager.getMessageView(messageViewRequest).subscribe(new Observer<MessagesViewResponse>() {

            @Override
            public void onCompleted() {
                hideLoader();
                protocolRetried = false;
            }

            @Override
            public void onError(Throwable e) {
                hideLoader();
                // For HTTP errors, the body is parsed as ErrorResponse and its error text is
                // shown. The generic api_failure string is used when the body is missing,
                // unreadable or parses to null.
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
                    callApiMessageView(messageViewRequest);
                } else {
                    handleApiError(e);
                }
            }

            @Override
            public void onNext(MessagesViewResponse messagesViewResponse) {
                Timber.e("response" + messagesViewResponse.toString());
                // A response flagged ERROR_FROM_RESPONSE shows its message in lowercase and hides
                // the To label and the reply icon; the message fields are left unfilled.
                if (messagesViewResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                    showError(messagesViewResponse.getMessage().toLowerCase());
                    tvToLable.setVisibility(View.GONE);
                    imgReply.setVisibility(View.GONE);
                } else {

                    MessageView messageView = messagesViewResponse.getData();
                    tvSender.setText(messageView.getSenderName());
                    tvReceiver.setText(messageView.getReceiverName());
                    tvDate.setText(messageView.getReceivedDate());

                    Spanned spannedString = null;

                    // From Android N on, Html.fromHtml takes a flags argument; older versions only
                    // have the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        spannedString = Html.fromHtml(messageView.getMessageBody(), Html.FROM_HTML_MODE_LEGACY);
                    } else {
                        spannedString = Html.fromHtml(messageView.getMessageBody());
                    }
                    tvMessageBody.setText(spannedString);
                    // LinkMovementMethod makes links in the parsed HTML respond to taps.
                    tvMessageBody.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSubject.setText(messageView.getMessageSubject());

                    // A reply id of 0 or less hides the reply icon and leaves replyRegiId and
                    // replyName unchanged.
                    if (messageView.getReplyRegistrationid() > 0) {
                        replyRegiId = messageView.getReplyRegistrationid();
                        replyName = messageView.getReplyFegistrationNname();
                    } else {
                        imgReply.setVisibility(View.GONE);
                    }

                }
            }
        });

        // Keeps the subscription in the composite subscription inherited from the base activity.
        mCompositeSubscription.add(subscription);
    }


}
