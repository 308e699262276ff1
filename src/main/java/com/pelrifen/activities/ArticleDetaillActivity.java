/*
 * Shows one article's details. onCreate binds the views and sets up the toolbar, then init builds
 * an ArticleDetailsRequest from the article id extra and the stored user's registration id and
 * calls callApiArticleDetails. That call shows a loader, subscribes to the API manager and on
 * success hands the ArticleDetails to setupValuesFromResponse, which fills the text views and
 * shows or hides the image, video, author, document and source sections. Tapping the document chip
 * goes through downloadAttachment, which keeps the URL and name in tempDocument so
 * onRequestPermissionsResult can start the download once storage permission is granted.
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
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.library.api.request.base.dailydigest.ArticleDetailsRequest;
import com.library.api.response.base.dailydigest.ArticleDetails;
import com.library.api.response.base.dailydigest.ArticleDetailsResponse;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.Util.Utils;
import com.nex3z.flowlayout.FlowLayout;
import com.pchmn.materialchips.one.ChipView;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class ArticleDetaillActivity extends BaseMyAppActivity {

    @BindView(R.id.tv_source)
    public CustomTextView tvSource;
    @BindView(R.id.tv_title)
    public CustomTextView tvTitle;
    @BindView(R.id.tv_short_description)
    public CustomTextView tvShortDescription;
    @BindView(R.id.tv_long_description)
    public CustomTextView tvLongDescription;
    @BindView(R.id.iv_group_detail)
    public AppCompatImageView ivGroupDetail;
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



    /**
     * Built once in init and passed into callApiArticleDetails, so the protocol-error retry
     * resends the same article id and registration id.
     */
    public ArticleDetailsRequest articleDetailsRequest;
    /**
     * Limits the ProtocolException retry in callApiArticleDetails to one attempt. It is set just
     * before the retry and cleared in onCompleted.
     */
    private boolean protocolRetried;

    /**
     * Holds a pending download's URL and name across the permission request, because the chip
     * click that triggered it has already returned when onRequestPermissionsResult runs. Both
     * values may be null.
     */
    public class TempDocument {
        public String documentUrl;
        public String documentName;

        public TempDocument(final @Nullable String url, final @Nullable String name) {
            this.documentUrl = url;
            this.documentName = name;
        }

        public String getDocumentName() {
            return documentName;
        }

        public String getDocumentUrl() {
            return documentUrl;
        }

        public void setDocumentName(String documentName) {
            this.documentName = documentName;
        }

        public void setDocumentUrl(String documentUrl) {
            this.documentUrl = documentUrl;
        }
    }

    /**
     * Last attachment passed to downloadAttachment. It is overwritten on each call, so after a
     * grant only the most recently tapped document is downloaded.
     */
    public TempDocument tempDocument;

    /**
     * Order matters here: ButterKnife.bind must follow setContentView so the ids resolve, and
     * initToolbar and init both use bound fields, so they run after binding.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        ButterKnife.bind(this);

        initToolbar();
        init();
    }

    /**
     * Without the key_article_id extra no request is made and the screen keeps its layout
     * defaults.
     */
    private void init() {
        // Reads the saved user under key_user_data; its registration id is sent as a string with
        // the request.
        final UserDetails userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);


        final Intent intent = getIntent();
        if (intent != null && intent.hasExtra("key_article_id")) {
            articleDetailsRequest = new ArticleDetailsRequest();
            // The 0L default applies only if the extra is present but is not a long.
            articleDetailsRequest.setArticleId(intent.getLongExtra("key_article_id", 0L));
            articleDetailsRequest.setRegistrationId(String.valueOf(userDetails.getRegistrationId()));
            callApiArticleDetails(articleDetailsRequest);
        }
    }

    /**
     * Looks the toolbar up by id rather than through the bound field, colours it with colorPrimary
     * and makes it the action bar. The title starts empty and is filled with the article title in
     * setupValuesFromResponse.
     */
    private void initToolbar() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);

        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        toolbarTvTitle.setText("");
    }


    /**
     * Attached to the navigation icon through the binding class; pressing it runs the same path as
     * the back key.
     */
    @OnClick({R.id.toolbar_ivNavigation})
    public void onClick(View view) {
        if (view.getId() == R.id.toolbar_ivNavigation) {
            onBackPressed();
        }
    }

    /**
     * Overridden to finish directly, so back closes this screen with no other handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Shows the loader, subscribes to getArticleDetails and adds the subscription to
     * mCompositeSubscription. The loader is hidden in onCompleted after success and at the start
     * of onError, before the error is reported.
     */
    private void callApiArticleDetails(final ArticleDetailsRequest articleDetailsRequest) {
        showLoader();
        Subscription subscription = mApiManager.getArticleDetails(articleDetailsRequest)
                .subscribe(new Observer<ArticleDetailsResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                        protocolRetried = false;
                    }

                    @Override
                    public void onError(final Throwable e) {
                        hideLoader();
                        final ResponseBody responseBody;
                        // HTTP errors carry a JSON body, which is parsed as ErrorResponse so its
                        // error text can be shown. The generic api_failure string is shown instead
                        // when the body is missing, cannot be read or parsed, or parses to null.
                        if (e instanceof HttpException) {
                            responseBody = ((HttpException) e).response().errorBody();
                            if (responseBody == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                                return;
                            }

                            try {
                                // string() consumes the body, so it is read once into a local
                                // before parsing.
                                final String responseAsString = responseBody.string();
                                final ErrorResponse errorResponse = mGson.fromJson(responseAsString, ErrorResponse.class);
                                if (errorResponse == null) {
                                    showError(getString(R.string.api_failure));
                                } else {
                                    showError(errorResponse.getError());
                                }

                            } catch (IOException | JsonParseException e1) {
                                e1.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }
                        } else if (e instanceof ProtocolException && !protocolRetried) {
                            // Retry the request once on a protocol error
                            protocolRetried = true;
                            // The recursive call creates a new loader and subscription. Because
                            // protocolRetried is already true, a second ProtocolException falls
                            // through to handleApiError.
                            callApiArticleDetails(articleDetailsRequest);
                        } else {
                            handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(final ArticleDetailsResponse response) {
                        Timber.e("response" + response.toString());
                        // A successful HTTP call can still report failure through its code; in
                        // that case the lowercased message is shown and no fields are filled.
                        if (response.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE){
                            showError(response.getMessage().toLowerCase());
                        }else {
                            final ArticleDetails articleDetails = response.getData();
                            setupValuesFromResponse(articleDetails);
                        }

                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Fills the screen from one ArticleDetails. Each optional part (image, video, author,
     * document, source) is shown only when its string is non-empty and hidden otherwise, so an
     * absent part leaves no empty section behind.
     */
    private void setupValuesFromResponse(final ArticleDetails articleDetails) {

        tvTitle.setText(articleDetails.getTitle());
        tvShortDescription.setText(articleDetails.getShortDescription());
        toolbarTvTitle.setText(articleDetails.getTitle());

        // On API 24+ the HTML is parsed with FROM_HTML_MODE_COMPACT. In both cases the Spanned
        // itself is set, so its spans are kept.
        if (Build.VERSION.SDK_INT >= 24) {
            Spanned result = Html.fromHtml(articleDetails.getDescription(), Html.FROM_HTML_MODE_COMPACT);
            Timber.e(result.toString());
            tvLongDescription.setText(result);
        } else {
            tvLongDescription.setText(Html.fromHtml(articleDetails.getDescription()));
        }
        // LinkMovementMethod makes the URL spans produced by Html.fromHtml clickable inside the
        // text view.
        tvLongDescription.setMovementMethod(LinkMovementMethod.getInstance());

        // Display image if available
        if (!articleDetails.getImageUrl().isEmpty()) {
            // The user drawable serves both as the placeholder while loading and as the fallback
            // when the load fails.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.user);
            options.error(R.drawable.user);
            Glide.with(this)
                    .setDefaultRequestOptions(options)
                    .load(articleDetails.getImageUrl())
                    .into(ivGroupDetail);
            ivGroupDetail.setVisibility(View.VISIBLE);
        } else {
            ivGroupDetail.setVisibility(View.GONE);
        }


        // Display video if available
        if (!articleDetails.getVideoLink().isEmpty()) {
            llVideo.setVisibility(View.VISIBLE);
            tvVideo.setText(articleDetails.getVideoLink());

            // The chip shows the raw link. On tap it opens the link in a browser only if URLUtil
            // accepts it as a URL and otherwise shows an error; for example, a bare domain with no
            // scheme is rejected.
            final ChipView chipView = new ChipView(this);
            chipView.setLabel(articleDetails.getVideoLink());
            chipView.setLabelColor(ContextCompat.getColor(this, R.color.colorTodoAttachment));
            chipView.setChipBackgroundColor(ContextCompat.getColor(this, R.color.colorTodoAttachmentBackground));
            chipView.setDeletable(false);
            chipView.setPadding(2, 2, 2, 2);
            chipView.setHasAvatarIcon(false);
            chipView.setTag(articleDetails.getVideoLink());
            chipView.setOnChipClicked(view1 -> {
                if(URLUtil.isValidUrl(articleDetails.getVideoLink()))
                    Utils.openUrlInBrowser(articleDetails.getVideoLink(),this);
            else
                showError(getString(R.string.error_invalid_video_link));
            });
            // Chips are appended to the flow layout, so each call to this method adds another
            // video chip rather than replacing the earlier one.
            flowLayoutVideo.addView(chipView);
        } else {
            llVideo.setVisibility(View.GONE);
        }

        // Display author if available
        if (!articleDetails.getAuthor().isEmpty()) {
            llAuthor.setVisibility(View.VISIBLE);
            tvAuthor.setText(articleDetails.getAuthor());
        } else {
            llAuthor.setVisibility(View.GONE);
        }

        // display doc if available
        if (!articleDetails.getDocumentUrl().isEmpty()) {
            // The attachment icon, chip row and container are toggled together so the document
            // section appears or disappears as a whole.
            ivAttachment.setVisibility(View.VISIBLE);
            flowLayoutDocs.setVisibility(View.VISIBLE);
            llDocument.setVisibility(View.VISIBLE);

            final ChipView chipView = new ChipView(this);
            chipView.setLabel(articleDetails.getDocumentName());
            chipView.setLabelColor(ContextCompat.getColor(this, R.color.colorTodoAttachment));
            chipView.setChipBackgroundColor(ContextCompat.getColor(this, R.color.colorTodoAttachmentBackground));
            chipView.setDeletable(false);
            chipView.setPadding(2, 2, 2, 2);
            chipView.setHasAvatarIcon(false);
            chipView.setTag(articleDetails.getDocumentUrl());
            // The chip is labelled with the document name but tagged and downloaded with the URL.
            // The click goes through downloadAttachment so that the storage permission check
            // applies.
            chipView.setOnChipClicked(view1 -> downloadAttachment(articleDetails.getDocumentUrl(), articleDetails.getDocumentName()));
            flowLayoutDocs.addView(chipView);

        } else {
            flowLayoutDocs.setVisibility(View.GONE);
            ivAttachment.setVisibility(View.GONE);
            llDocument.setVisibility(View.GONE);

        } if (!articleDetails.getSource().isEmpty()) {
            // Mirrors the video chip: the source string is both the label and the target, and it
            // opens in a browser only if URLUtil accepts it.
            flowLayoutSource.setVisibility(View.VISIBLE);
            llSource.setVisibility(View.VISIBLE);

            final ChipView chipView = new ChipView(this);
            chipView.setLabel(articleDetails.getSource());
            chipView.setLabelColor(ContextCompat.getColor(this, R.color.colorTodoAttachment));
            chipView.setChipBackgroundColor(ContextCompat.getColor(this, R.color.colorTodoAttachmentBackground));
            chipView.setDeletable(false);
            chipView.setPadding(2, 2, 2, 2);
            chipView.setHasAvatarIcon(false);
            chipView.setTag(articleDetails.getSource());
            chipView.setOnChipClicked(view1 -> {
                if(URLUtil.isValidUrl(articleDetails.getSource()))
                    Utils.openUrlInBrowser(articleDetails.getSource(),this);
                else
                    showError(getString(R.string.error_invalid_sourcelink));
            });
            flowLayoutSource.addView(chipView);
        } else {
            flowLayoutSource.setVisibility(View.GONE);
            llSource.setVisibility(View.GONE);
        }

    }

    /**
     * On API 23 and above without WRITE_EXTERNAL_STORAGE, the URL and name are saved and
     * permission is requested, and the download waits for onRequestPermissionsResult. With the
     * permission granted, or below API 23 where it is granted at install, Utils.downloadFile
     * starts at once and tempDocument is still updated.
     */
    public void downloadAttachment(final @NonNull String downloadUrl, final @Nullable String attachmentName) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                tempDocument = new TempDocument(downloadUrl, attachmentName);
                requestStoragePermission();
            } else {
                Utils.downloadFile(this, downloadUrl, attachmentName);
                tempDocument = new TempDocument(downloadUrl, attachmentName);
            }
        } else {
            Utils.downloadFile(this, downloadUrl, attachmentName);
            tempDocument = new TempDocument(downloadUrl, attachmentName);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 102 is handled. A download starts when the first result is a grant and
        // a document is pending. An empty grantResults array, which Android delivers when the
        // request is interrupted, is treated as a denial.
        switch (requestCode) {
            case 102:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (tempDocument != null)
                        Utils.downloadFile(this, tempDocument.getDocumentUrl(), tempDocument.getDocumentName());
                }
                break;
        }
    }
}
