/*
 * Loads one activity's details from the server, shows them, and lets a leader record participants'
 * attendance. onCreate binds the views and sets up the toolbar. init then builds a details request
 * from the intent's activity id and the stored user, sends it, and creates the participant list
 * and its adapter. A successful response is stored in articleDetails and pushed into the views by
 * setupValuesFromResponse. Each participant action posts an action request and, on success,
 * reloads the details with the same request, so the list is refreshed from the server. Both calls
 * retry once on a ProtocolException, each with its own flag.
 */
package com.pelrifen.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.dailydigest.ActivityDetailsRequest;
import com.library.api.request.base.setActivityAction.ActivityActionRequest;
import com.library.api.response.base.BaseResponse;
import com.library.api.response.base.dailydigest.ActivityDetails;
import com.library.api.response.base.dailydigest.ActivityDetailsResponse;
import com.library.api.response.base.dailydigest.Participant;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.Util.Utils;
import com.pelrifen.adapter.ParticipantsAdapter;
import com.pelrifen.listeners.OnParticipantsActionListeners;
import com.nex3z.flowlayout.FlowLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class ActivityDetaillActivity extends BaseMyAppActivity {

    @BindView(R.id.iv_group_detail)
    public AppCompatImageView ivGroupDetail;
    @BindView(R.id.tv_source)
    public CustomTextView tvSource;
    @BindView(R.id.tv_title)
    public CustomTextView tvTitle;
    @BindView(R.id.tv_short_description)
    public CustomTextView tvShortDescription;
    @BindView(R.id.tv_long_description)
    public CustomTextView tvLongDescription;
    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_attachment)
    public AppCompatImageView ivAttachment;
    @BindView(R.id.tv_video)
    public CustomTextView tvVideo;
    @BindView(R.id.ll_video)
    public LinearLayout llVideo;
    @BindView(R.id.tv_author)
    public CustomTextView tvAuthor;
    @BindView(R.id.ll_author)
    public LinearLayout llAuthor;
    @BindView(R.id.flow_layout_docs)
    public FlowLayout flowLayoutDocs;
    @BindView(R.id.flow_layout_video)
    public FlowLayout flowLayoutVideo;
    @BindView(R.id.ll_document)
    public LinearLayout llDocument;
    @BindView(R.id.flow_layout_source)
    public FlowLayout flowLayoutSource;
    @BindView(R.id.ll_source)
    public LinearLayout llSource;
    @BindView(R.id.ll_group)
    public LinearLayout llGroup;
    @BindView(R.id.tv_auther_lable)
    public CustomTextView tvAutherLable;
    @BindView(R.id.tv_fees_lable)
    public CustomTextView tvFeesLable;
    @BindView(R.id.tv_fees)
    public CustomTextView tvFees;
    @BindView(R.id.ll_fees)
    public LinearLayout llFees;
    @BindView(R.id.ll_leader)
    public LinearLayout llLeader;
    @BindView(R.id.tv_leader)
    public CustomTextView tvLeader;
    @BindView(R.id.ll_participants)
    public LinearLayout llParticipants;
    @BindView(R.id.rvParticipants)
    public RecyclerView rvParticipants;
    @BindView(R.id.tv_date_lable)
    public CustomTextView tvDateLable;
    @BindView(R.id.tv_date)
    public CustomTextView tvDate;
    @BindView(R.id.ll_date)
    public LinearLayout llDate;
    @BindView(R.id.youtube_player_view)
    public YouTubePlayerView youtubePlayerView;

    /**
     * The adapter's backing list; setupValuesFromResponse clears and refills it in place and then
     * notifies the adapter, so it must not be swapped for a new list once the adapter holds it.
     */
    public ParticipantsAdapter participantsAdapter;
    public ArrayList<Participant> participants;

    /**
     * Built once in init and reused after every successful participant action to reload the
     * details; it stays null when the intent has no activity id.
     */
    public ActivityDetailsRequest activityDetailsRequest;

    /**
     * Each callback turns a row action into an action request carrying the stored user's
     * registration id, the loaded activity's id, the participant id and a fixed action code, all
     * as strings. It reads articleDetails, so an action needs a details response to have arrived
     * first.
     */
    public OnParticipantsActionListeners onParticipantsActionListeners = new OnParticipantsActionListeners() {
        // Read once, when the activity object is constructed, because this is a field initializer
        // of the listener; it is not re-read for each action.
        public UserDetails userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);
        @Override
        public void onParticipantCheckInListener(long participantId){
            // Check-in sends the code "ATTENDED" for this participant.
            ActivityActionRequest activityActionRequest = new ActivityActionRequest(String.valueOf(userDetails.getRegistrationId()), String.valueOf(articleDetails.getId()), String.valueOf(participantId),"ATTENDED");
            callApiSetActivityAction(activityActionRequest);

        }

        @Override
        public void onParticipantCheckOutListener(long participantId) {
            // Check-out sends "EXIT-ATT".
            ActivityActionRequest activityActionRequest = new ActivityActionRequest(String.valueOf(userDetails.getRegistrationId()), String.valueOf(articleDetails.getId()), String.valueOf(participantId),"EXIT-ATT");
            callApiSetActivityAction(activityActionRequest);

        }

        @Override
        public void onParticipantDeleteListener(long participantId) {
            // Removing the participant sends "REMOVE-PART".
            ActivityActionRequest activityActionRequest = new ActivityActionRequest(String.valueOf(userDetails.getRegistrationId()), String.valueOf(articleDetails.getId()), String.valueOf(participantId),"REMOVE-PART");
            callApiSetActivityAction(activityActionRequest);

        }

        @Override
        public void onParticipantCheckInCancelListener(long participantId) {
            // Undoing a check-in sends "REMOVE-ATTENDED".
            ActivityActionRequest activityActionRequest = new ActivityActionRequest(String.valueOf(userDetails.getRegistrationId()), String.valueOf(articleDetails.getId()), String.valueOf(participantId),"REMOVE-ATTENDED");
            callApiSetActivityAction(activityActionRequest);

        }
    };
    /**
     * Without the "key_article_id" extra no request is sent and the views keep their layout
     * defaults. The request goes out before participants and the adapter are created, and
     * setupValuesFromResponse needs both to exist by the time the response is delivered.
     */
    private void init() {
        UserDetails userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("key_article_id")) {

            activityDetailsRequest = new ActivityDetailsRequest();
            // The default 0 is never used here, because hasExtra was checked first.
            activityDetailsRequest.setActivityId(intent.getLongExtra("key_article_id", 0));
            activityDetailsRequest.setRegistrationId(userDetails.getRegistrationId());
            callApiActivityDetails(activityDetailsRequest);
        }

        participants = new ArrayList<>();
        participantsAdapter = new ParticipantsAdapter(this,participants);
        participantsAdapter.setOnParticipantsActionListeners(onParticipantsActionListeners);
    }

    /**
     * The loader shown here is hidden by whichever terminal callback runs, onCompleted or onError.
     * The subscription is added to the shared composite so it is tracked with the activity's other
     * calls.
     */
    private void callApiActivityDetails(final ActivityDetailsRequest activityDetailsRequest) {
        showLoader();
        Subscription subscription = mApiManager.getArticleDetails(activityDetailsRequest)
                .subscribe(new Observer<ActivityDetailsResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                        // Clearing the flag after a completed call gives the next failure a fresh
                        // retry.
                        detailsRetried = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            if (body == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                            } else {
                                try {
                                    // The error body is parsed as an ErrorResponse and its text
                                    // shown. A null parse result, or a body that cannot be read or
                                    // parsed, falls back to the generic failure string.
                                    ErrorResponse errorResponse = mGson.fromJson(body.string(), ErrorResponse.class);
                                    showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                                } catch (IOException | JsonParseException e1) {
                                    e1.printStackTrace();
                                    showError(getString(R.string.api_failure));
                                }
                            }
                        } else if (e instanceof ProtocolException) {
                            // Retry the request once on protocol errors
                            if (!detailsRetried) {
                                // Traced: the first ProtocolException sets the flag and sends the
                                // same request again. If that retry also throws ProtocolException,
                                // the flag is cleared and one error is shown. So there are at most
                                // two attempts, and the flag is false again afterwards.
                                detailsRetried = true;
                                callApiActivityDetails(activityDetailsRequest);
                            } else {
                                detailsRetried = false;
                                showError(getString(R.string.api_failure));
                            }
                        } else
                            handleApiError(e);
                    }

                    @Override
                    public void onNext(ActivityDetailsResponse activityDetailsResponses) {
                        Timber.e("response" + activityDetailsResponses.toString());
                        // A response can arrive normally yet carry the error code; its message is
                        // shown in lower case and articleDetails keeps its previous value.
                        if (activityDetailsResponses.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE)
                            showError(activityDetailsResponses.getMessage().toLowerCase());
                        else {
                            // articleDetails is replaced only here, so the participant callbacks
                            // always use the id of the last activity loaded successfully.
                            articleDetails = activityDetailsResponses.getData();
                            setupValuesFromResponse(articleDetails);
                        }
                    }
                });

        mCompositeSubscription.add(subscription);
    }


    /**
     * Sends one participant action with the same loader, error-body and single-retry handling as
     * the details call, but tracked by actionRetried.
     */
    private void callApiSetActivityAction(ActivityActionRequest activityActionRequest) {
        showLoader();
        Subscription subscription = mApiManager.setActivityAction(activityActionRequest)
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                        actionRetried = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            if (body == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                            } else {
                                try {
                                    ErrorResponse errorResponse = mGson.fromJson(body.string(), ErrorResponse.class);
                                    showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                                } catch (IOException | JsonParseException e1) {
                                    e1.printStackTrace();
                                    showError(getString(R.string.api_failure));
                                }
                            }
                        } else if (e instanceof ProtocolException) {
                            // Retry the request once on protocol errors
                            if (!actionRetried) {
                                actionRetried = true;
                                callApiSetActivityAction(activityActionRequest);
                            } else {
                                actionRetried = false;
                                showError(getString(R.string.api_failure));
                            }
                        } else
                            handleApiError(e);
                    }

                    @Override
                    public void onNext(BaseResponse activityResponse) {
                        Timber.e("response" + activityResponse.toString());
                        if (activityResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE)
                            showError(activityResponse.getMessage().toLowerCase());
                        else {
                            String message = activityResponse.getMessage();
                            showAlert(message);
                            // After a successful action the details are reloaded with the stored
                            // request, so the participant list shows the server's state instead of
                            // being edited locally.
                            callApiActivityDetails(activityDetailsRequest);
                        }
                    }
                });

        mCompositeSubscription.add(subscription);
    }


    /**
     * Needs the bound views, so it runs after ButterKnife.bind. The toolbar title stays blank
     * until a details response sets it.
     */
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);

        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        toolbarTvTitle.setText("");
    }

    /**
     * Runs after init, so the adapter already exists when it is attached.
     */
    private void setParticipantsAdapter() {
        rvParticipants.setLayoutManager(new LinearLayoutManager(this));
        rvParticipants.setAdapter(participantsAdapter);
    }

    /**
     * On API 23 and above without the write-storage permission, it only asks for permission and
     * downloads nothing on this call; the download has to be started again once permission is
     * granted. Below API 23 it downloads straight away.
     */
    public void downloadAttachment(String path, String filePath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestStoragePermission();
            } else {
                Utils.downloadFile(this, path, filePath);
            }
        } else {
            Utils.downloadFile(this, path, filePath);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly with finish instead of passing the press to the superclass.
        finish();
    }

    @OnClick({R.id.toolbar_ivNavigation})
    public void onClick(View view) {
        // Only the toolbar navigation icon is routed here; it behaves like the back key.
        switch (view.getId()) {
            case R.id.toolbar_ivNavigation:
                onBackPressed();
                break;
        }
    }

    /**
     * The last successfully loaded details; null until the first response arrives.
     */
    public ActivityDetails articleDetails;

    /**
     * Set once the player reports ready; used only to pause playback when a later response has no
     * video.
     */
    private YouTubePlayer youTubePlayer;
    /**
     * Keeps the player listener from being registered again when the details are reloaded after an
     * action.
     */
    private boolean playerListenerAdded;
    private boolean detailsRetried;
    private boolean actionRetried;

    /**
     * Re-run on every reload, so each section is shown or hidden on every pass. The long
     * description, video, document and source rows are always hidden. For example, time "10:00",
     * empty date and fees "20" show the author row labelled as time, hide the date row and show
     * the fees row.
     */
    private void setupValuesFromResponse(ActivityDetails articleDetails) {

        tvTitle.setText(articleDetails.getTitle());
        tvShortDescription.setText(articleDetails.getShortDescription());

        toolbarTvTitle.setText(articleDetails.getTitle());
        tvLongDescription.setVisibility(View.GONE);

        // Assumes a non-null image URL. If it is empty the image is hidden; otherwise Glide shows
        // the user drawable while loading and if loading fails.
        if (!articleDetails.getImageUrl().isEmpty()) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.user);
            requestOptions.error(R.drawable.user);
            Glide.with(this)
                    .setDefaultRequestOptions(requestOptions)
                    .load(articleDetails.getImageUrl())
                    .into(ivGroupDetail);
            ivGroupDetail.setVisibility(View.VISIBLE);

        } else {
            ivGroupDetail.setVisibility(View.GONE);
        }

        llVideo.setVisibility(View.GONE);

        llAuthor.setVisibility(View.GONE);
        llDocument.setVisibility(View.GONE);

        llSource.setVisibility(View.GONE);


        // The author row is reused to show the activity time
        if (!TextUtils.isEmpty(articleDetails.getTime())) {
            llAuthor.setVisibility(View.VISIBLE);
            tvAutherLable.setText(R.string.text_time_);
            tvAuthor.setText(articleDetails.getTime());
        } else {
            llAuthor.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(articleDetails.getDate())) {
            llDate.setVisibility(View.VISIBLE);
            tvDateLable.setText(R.string.text_date);
            tvDate.setText(articleDetails.getDate());

        } else {
            llDate.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(articleDetails.getFees())) {
            llFees.setVisibility(View.VISIBLE);
            tvFeesLable.setText(R.string.text_fees);
            tvFees.setText(articleDetails.getFees());

        } else {
            llFees.setVisibility(View.GONE);
        }
        llLeader.setVisibility(View.VISIBLE);
        tvLeader.setText(articleDetails.getLeaders());
        // Participants are listed only for a leader with a non-empty list. Otherwise the list is
        // cleared, so rows from an earlier load do not remain in the adapter.
        if (articleDetails.isLeader() && articleDetails.getParticipants() != null && !articleDetails.getParticipants().isEmpty()) {
            llParticipants.setVisibility(View.VISIBLE);
            participants.clear();
            participants.addAll(articleDetails.getParticipants());
        } else {
            llParticipants.setVisibility(View.GONE);
            participants.clear();
        }
        // Notifying after either branch keeps the RecyclerView in step with the list that was
        // refilled or cleared.
        participantsAdapter.notifyDataSetChanged();

        if (articleDetails.getVideoUrl()!=null && !articleDetails.getVideoUrl().isEmpty()) {
            youtubePlayerView.setVisibility(View.VISIBLE);
            // The listener is added only once and captures the details passed on that call. When
            // the player is ready it loads that video from second 0; later reloads with a
            // different video do not register a new listener.
            if (!playerListenerAdded) {
                playerListenerAdded = true;
                youtubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady(@NonNull YouTubePlayer player) {
                        youTubePlayer = player;
                        player.loadVideo(articleDetails.getVideoUrl(), 0);

                    }
                });
            }
        } else {
            youtubePlayerView.setVisibility(View.GONE);
            // The player is paused only if it has already reported ready; before that there is
            // nothing to pause.
            if (youTubePlayer != null)
                youTubePlayer.pause();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        ButterKnife.bind(this);
        initToolbar();
        init();
        setParticipantsAdapter();

    }

    @Override
    protected void onDestroy() {
        // The player view is released before the superclass teardown, while it is still bound.
        youtubePlayerView.release();
        super.onDestroy();
    }
}
