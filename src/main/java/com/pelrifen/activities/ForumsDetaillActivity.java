/*
 * Shows one forum entry that is fetched from the server by the id passed in the launching intent.
 * onCreate binds the views and prepares the toolbar before calling init, which builds a
 * ForumsDetailsRequest from the intent's key_article_id and the registration id of the UserDetails
 * stored under key_user_data. callApiForumsDetails shows the loader, subscribes to the call and
 * registers the subscription. Its observer reports errors, retries once on a ProtocolException,
 * and passes successful data to setupValuesFromResponse, which fills the title, HTML description
 * and header image and hides the video, author, document and source sections.
 */
package com.pelrifen.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.dailydigest.ForumsDetailsRequest;
import com.library.api.response.base.dailydigest.ForumsDetails;
import com.library.api.response.base.dailydigest.ForumsDetailsResponse;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.Util.Utils;
import com.nex3z.flowlayout.FlowLayout;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class ForumsDetaillActivity extends BaseMyAppActivity {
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
    /**
     * The attachment, video, author, document and source views are bound but get no content in
     * this class; setupValuesFromResponse hides their enclosing layouts.
     */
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
    /**
     * Built by init, passed to callApiForumsDetails and sent again unchanged on the retry.
     */
    public ForumsDetailsRequest forumsDetailsRequest;
    /**
     * Set before the single ProtocolException retry and reset by each onNext, so every successful
     * load restores one retry.
     */
    private boolean protocolRetried;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        ButterKnife.bind(this);
        // initToolbar runs before init, so the toolbar title starts blank and changes only when a
        // response arrives.
        initToolbar();
        init();
    }

    private void init() {
        // Read from preferences on each creation; its registration id is sent along with the forum
        // id.
        UserDetails userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);
        Intent intent = getIntent();
        // Without the key_article_id extra no request is made, and nothing in this class fills the
        // views.
        if (intent != null && intent.hasExtra("key_article_id")) {
            forumsDetailsRequest = new ForumsDetailsRequest();
            // If the key holds a value that is not a long, getLongExtra returns the default, so 0
            // is sent as the forum id.
            forumsDetailsRequest.setForumId(intent.getLongExtra("key_article_id", 0));
            forumsDetailsRequest.setRegistrationId(userDetails.getRegistrationId());
            callApiForumsDetails(forumsDetailsRequest);
        }

    }

    private void callApiForumsDetails(final ForumsDetailsRequest forumsDetailsRequest) {
        // Each call, including the retry, shows the loader; onCompleted or onError hides it.
        showLoader();
        Subscription getForumsDetails = mApiManager.getForumsDetails(forumsDetailsRequest)
                .subscribe(new Observer<ForumsDetailsResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            if (body == null) {
                                Timber.e("Error body is null");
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
                        } else if (e instanceof ProtocolException && !protocolRetried) {
                            // A first ProtocolException resends the same request once, showing
                            // the loader again.
                            protocolRetried = true;
                            callApiForumsDetails(forumsDetailsRequest);
                        } else {
                            handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(ForumsDetailsResponse forumsDetailsResponse) {
                        protocolRetried = false;
                        Timber.e("response" + forumsDetailsResponse.toString());
                        if (forumsDetailsResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            // A server-side refusal is shown with its message lowercased, and the
                            // views keep what they showed before.
                            showError(forumsDetailsResponse.getMessage().toLowerCase());
                        } else {
                            ForumsDetails forumsDetails = forumsDetailsResponse.getData();
                            // Only a response without the error code reaches the view setup; its
                            // data is passed on as is.
                            setupValuesFromResponse(forumsDetails);
                        }
                    }
                });
        mCompositeSubscription.add(getForumsDetails);
    }

    private void setupValuesFromResponse(ForumsDetails forumsDetails) {
        // The title is written both to the page and to the toolbar, replacing the blank set by
        // initToolbar.
        tvTitle.setText(forumsDetails.getTitle());
        // The short description view is hidden for every response; only the long description is
        // shown.
        tvShortDescription.setVisibility(View.GONE);
        toolbarTvTitle.setText(forumsDetails.getTitle());

        // On API 24 and above the HTML is parsed in compact mode. Both paths set the Spanned
        // itself, so its spans are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Spanned result = Html.fromHtml((forumsDetails.getDescription()), Html.FROM_HTML_MODE_COMPACT);
            // The plain-text form is only logged, at error level; the view gets the Spanned.
            Timber.e(result.toString());
            tvLongDescription.setText(result);
        } else {
            tvLongDescription.setText(Html.fromHtml((forumsDetails.getDescription())));
        }

        // LinkMovementMethod makes links in the parsed HTML respond to taps inside the text view.
        tvLongDescription.setMovementMethod(LinkMovementMethod.getInstance());

        // An empty image URL hides the header image. A non-empty one is loaded by Glide, which
        // shows R.drawable.user while loading and also when loading fails.
        if (!forumsDetails.getImageUrl().isEmpty()) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.user);
            requestOptions.error(R.drawable.user);
            // The placeholder and error options are set as defaults on the activity's Glide
            // request manager before this load.
            Glide.with(this)
                    .setDefaultRequestOptions(requestOptions)
                    .load(forumsDetails.getImageUrl())
                    .into(ivGroupDetail);
            ivGroupDetail.setVisibility(View.VISIBLE);
        } else {
            ivGroupDetail.setVisibility(View.GONE);
        }

        // These four sections are hidden for every response, whatever the data holds.
        llVideo.setVisibility(View.GONE);
        llAuthor.setVisibility(View.GONE);
        llDocument.setVisibility(View.GONE);
        llSource.setVisibility(View.GONE);

    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);
        // toolbarIvNavigation and toolbarTvTitle are bound fields, so this method must run after
        // ButterKnife.bind.
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        toolbarTvTitle.setText("");
    }

    /**
     * This method will be used to download the
     * file from given url
     *
     * @param strFileName - provide file name
     * @param strUrlPath  - provide url
     */
    public void downloadAttachment(String strFileName, String strUrlPath) {
        //if the permission is not given
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            //Calling method to request permission
            requestStoragePermission();
        } else {

            //Download the file
            Utils.downloadFile(this, strFileName, strUrlPath);
        }
    }

    /**
     * on back press
     */
    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super; taps on the toolbar navigation icon also
        // reach it through onClick.
        finish();
    }

    @OnClick(R.id.toolbar_ivNavigation)
    public void onClick(View view) {
        // The binding wires only the navigation icon to this method, so the single case covers
        // every call.
        switch (view.getId()) {
            case R.id.toolbar_ivNavigation:
                onBackPressed();
        }
    }


}
