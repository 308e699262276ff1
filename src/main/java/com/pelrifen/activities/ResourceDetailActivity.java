/*
 * Shows one resource fetched by id. init builds a BaseRequest from the stored user's registration
 * id and the resourceId extra, then callGetResourcesDetailApi fetches the detail, and
 * setDetailData fills the texts and picks one media view by resource type. The same baseRequest is
 * kept in a field and reused when the booking button calls callBookResourceSeatApi, so booking
 * relies on init having run with a resourceId extra. For pdf resources RetrievePDFStream downloads
 * the whole file in the background before setPdfView shows a preview. ppt resources are downloaded
 * by DownloadTask once storage permission is granted under request code 502.
 */
package com.pelrifen.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.library.api.ApiConfig;
import com.library.api.request.base.BaseRequest;
import com.library.api.response.base.BaseResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.api.response.resources.GetResourceDetailResponse;
import com.library.api.response.resources.ResourceDetails;
import com.library.helper.image_picker.ImagePickerFragment;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.Util.DownloadTask;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class ResourceDetailActivity extends BaseMyAppActivity {

    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_desc)
    public CustomTextView tvDesc;
    @BindView(R.id.tv_long_desc)
    public CustomTextView tvLongDesc;
    @BindView(R.id.tv_count)
    public CustomTextView tvCount;
    @BindView(R.id.youtube_player_view)
    public YouTubePlayerView youtubePlayerView;
    @BindView(R.id.iv_resources)
    public AppCompatImageView ivResources;
    @BindView(R.id.pdfView)
    public PDFView pdfView;
    @BindView(R.id.btn_book_my_seat)
    public AppCompatButton btnBookMySeat;
    @BindView(R.id.btn_download_ppt)
    public AppCompatButton btnDownloadPpt;
    @BindView(R.id.tv_seat_booked)
    public AppCompatTextView tvSeatBooked;

    /**
     * Empty until setDetailData runs, so a share tap before the detail arrives sends empty text.
     */
    public String shareResourceUrl = "";
    /**
     * Set only for ppt resources; both download paths check that it is non-empty before creating a
     * DownloadTask.
     */
    public String pptDownloadLink = "";
    /**
     * Kept from init so booking reuses the same registration and resource ids; stays null when the
     * intent has no resourceId extra.
     */
    public BaseRequest baseRequest;
    /**
     * Set only for pdf resources and passed to PDFviewActivity when the preview is tapped or
     * dragged.
     */
    public String pdfLink = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_detail);
        ButterKnife.bind(this);
        initToolbar();
        init();
    }

    /**
     * Does nothing when the intent lacks a resourceId extra, leaving the screen empty and
     * baseRequest null.
     */
    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("resourceId")) {
                // Reads the logged-in user saved in preferences; its registration id identifies
                // the caller in both the detail and booking requests.
                UserDetails data = mPrefUtils.getObject("key_user_data", UserDetails.class);
                toolbarTvTitle.setSelected(true);
                toolbarTvTitle.setText(intent.getStringExtra("categoryName"));
                baseRequest = new BaseRequest();
                baseRequest.setRegistrationId(data.getRegistrationId());
                baseRequest.setResourceId(intent.getStringExtra("resourceId"));
                callGetResourcesDetailApi(baseRequest);
            }
        }
    }

    /**
     * Initialize toolbar
     */
    private void initToolbar() {
        // Looks the toolbar up again by the same id as the bound toolbar field, so both refer to
        // one view.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
    }

    /**
     * Callback for Back pressed
     */
    @Override
    public void onBackPressed() {
        // Closes the activity directly, the same as tapping the toolbar back arrow.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player view is released on every destroy, whether or not a video was shown.
        youtubePlayerView.release();
    }

    /**
     * A single handler for all bound clicks; the id of the clicked view chooses the action.
     */
    @OnClick({R.id.toolbar_ivNavigation, R.id.iv_facebook, R.id.iv_linkedIn, R.id.iv_email, R.id.iv_whatsapp,
            R.id.btn_book_my_seat, R.id.btn_download_ppt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_ivNavigation:
                finish();
                break;
            case R.id.iv_facebook:
                // Each share branch first checks that its target package is installed, because
                // setPackage limits the intent to that one app and startActivity throws
                // ActivityNotFoundException when no activity matches.
                if (appInstalledOrNot("com.facebook.katana")) {
                    Intent shareIntentFb = new Intent(Intent.ACTION_SEND);
                    shareIntentFb.setPackage("com.facebook.katana");
                    shareIntentFb.setType("text/plain");
                    shareIntentFb.putExtra(Intent.EXTRA_TEXT, shareResourceUrl);
                    startActivity(shareIntentFb);
                } else {
                    showError("Facebook application not installed in your device.");
                }
                break;
            case R.id.iv_linkedIn:
                if (appInstalledOrNot("com.linkedin.android")) {
                    Intent shareIntentLinkedIn = new Intent(Intent.ACTION_SEND);
                    shareIntentLinkedIn.setPackage("com.linkedin.android");
                    shareIntentLinkedIn.setType("text/*");
                    shareIntentLinkedIn.putExtra(Intent.EXTRA_TEXT, shareResourceUrl);
                    startActivity(shareIntentLinkedIn);
                } else {
                    showError("LinkedIn application not installed in your device.");
                }
                break;
            case R.id.iv_email:
                if (appInstalledOrNot("com.google.android.gm")) {
                    Intent shareIntentEmail = new Intent(Intent.ACTION_SEND);
                    shareIntentEmail.setPackage("com.google.android.gm");
                    shareIntentEmail.setType("text/*");
                    shareIntentEmail.putExtra(Intent.EXTRA_TEXT, shareResourceUrl);
                    startActivity(shareIntentEmail);
                } else {
                    showError("Email application not installed in your device.");
                }
                break;
            case R.id.iv_whatsapp:
                if (appInstalledOrNot("com.whatsapp")) {
                    Intent shareIntentWhatsApp = new Intent(Intent.ACTION_SEND);
                    shareIntentWhatsApp.setPackage("com.whatsapp");
                    shareIntentWhatsApp.setType("text/*");
                    shareIntentWhatsApp.putExtra(Intent.EXTRA_TEXT, shareResourceUrl);
                    startActivity(shareIntentWhatsApp);
                } else {
                    showError("WhatsApp not installed in your device.");
                }
                break;
            case R.id.btn_book_my_seat:
                // Reuses the request built in init, which already carries the registration and
                // resource ids.
                callBookResourceSeatApi(baseRequest);
                break;
            case R.id.btn_download_ppt:
                // The download starts here if permission is already held; otherwise it starts from
                // onRequestPermissionsResult.
                checkStoragePermission();
                break;
        }
    }

    /**
     * Fills the text fields, then shows at most one media view, chosen by getResourceType: video,
     * image, pdf or ppt. Any other type shows none. For example, a pdf resource shows the loader
     * and starts RetrievePDFStream, whose onPostExecute hides the loader again.
     */
    private void setDetailData(ResourceDetails data) {
        // A null hit count shows as empty text rather than the word null.
        tvCount.setText(data.getTotalHits() != null ? String.valueOf(data.getTotalHits()) : "");
        tvDesc.setText(data.getShortDesc());
        // The description is HTML, so its tags render as styling instead of showing as raw markup.
        tvLongDesc.setText(Html.fromHtml(data.getDescription()));
        shareResourceUrl = data.getResourceShareUrl();
        if (data.getResourceType().equals("video")) {
            youtubePlayerView.setVisibility(View.VISIBLE);
            // The video id is loaded only after the player reports it is ready, starting at second
            // 0.
            youtubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                    youTubePlayer.loadVideo(data.getResourceUrl(), 0);
                }
            });
        } else if (data.getResourceType().equals("image")) {
            ivResources.setVisibility(View.VISIBLE);
            // Glide loads the image URL asynchronously, bound to this activity.
            Glide.with(this).load(data.getResourceUrl()).into(ivResources);
        } else if (data.getResourceType().equals("pdf")) {
            showLoader();
            // Stored so the full-screen viewer can open the same URL later.
            pdfLink = data.getResourceUrl();
            new RetrievePDFStream().execute(data.getResourceUrl());
        } else if (data.getResourceType().equals("ppt")) {
            pptDownloadLink = data.getResourceUrl();
            // The ppt is not shown inline; the user downloads it with this button.
            btnDownloadPpt.setVisibility(View.VISIBLE);
        }
        // The book button shows only when booking is required and not yet done; if already booked,
        // the booked label replaces it. When booking is not required, only the button is hidden
        // and the label keeps its layout visibility.
        if (data.getBookingRequired()) {
            if (!data.getHasBooked()) {
                tvSeatBooked.setVisibility(View.GONE);
                btnBookMySeat.setVisibility(View.VISIBLE);
            } else {
                tvSeatBooked.setVisibility(View.VISIBLE);
                btnBookMySeat.setVisibility(View.GONE);
            }
        } else {
            btnBookMySeat.setVisibility(View.GONE);
        }
    }

    /**
     * Treats a package as installed when getPackageInfo finds it; the NameNotFoundException thrown
     * for an unknown package maps to false.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Shows the loader for the request. onCompleted hides it, and errors go to handleApiError.
     */
    private void callGetResourcesDetailApi(BaseRequest baseRequest) {
        showLoader();
        Subscription subscription = mApiManager.getResourcesDetailApi(baseRequest)
                .subscribe(new Observer<GetResourceDetailResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleApiError(e);
                    }

                    @Override
                    public void onNext(GetResourceDetailResponse getResourceDetailResponse) {
                        Timber.e("response" + getResourceDetailResponse.toString());
                        // An error code shows the server message. Otherwise the detail is applied
                        // only if data is present, so a null payload leaves the screen unchanged.
                        if (getResourceDetailResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(getResourceDetailResponse.getMessage());
                        } else if (getResourceDetailResponse.getData() != null) {
                            setDetailData(getResourceDetailResponse.getData());
                        }
                    }
                });
        // Keeps the subscription in the composite held by the base activity.
        mCompositeSubscription.add(subscription);
    }

    private void callBookResourceSeatApi(BaseRequest baseRequest) {
        showLoader();
        Subscription subscription = mApiManager.bookResourceSeatApi(baseRequest).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onCompleted() {
                hideLoader();
            }

            @Override
            public void onError(Throwable e) {
                handleApiError(e);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                Timber.e("response" + baseResponse.toString());
                // Both branches show the server message, but only a non-error code also swaps the
                // book button for the booked label.
                if (baseResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                    showError(baseResponse.getMessage());
                } else {
                    showError(baseResponse.getMessage());
                    btnBookMySeat.setVisibility(View.GONE);
                    tvSeatBooked.setVisibility(View.VISIBLE);
                }
            }
        });
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 502 is handled here; checkStoragePermission passes that code when it
        // asks for permission.
        switch (requestCode) {
            // Storage permission requested for the ppt download
            case 502:
                // Starts the download only when checkGrantResults accepts the results and a ppt
                // link is known.
                if (mPermissionUtils.checkGrantResults(grantResults) && !TextUtils.isEmpty(pptDownloadLink)) {
                    // The DownloadTask is created with this activity and the link, and no
                    // reference to it is kept.
                    new DownloadTask(ResourceDetailActivity.this, pptDownloadLink);
                }
                break;
        }
    }

    /**
     * When checkMissingPermission returns false, the method stops here. The code 502 it receives
     * is the one onRequestPermissionsResult handles to resume the download.
     */
    private void checkStoragePermission() {
        if (!mPermissionUtils.checkMissingPermission(ResourceDetailActivity.this, 502,
                ImagePickerFragment.PERMISSIONS_FOR_GALLERY)) {
            return;
        }
        if (!TextUtils.isEmpty(pptDownloadLink)) {
            new DownloadTask(ResourceDetailActivity.this, pptDownloadLink);
        }
    }

    //Open the stream of pdf URL
    public class RetrievePDFStream extends AsyncTask<String, Void, InputStream> {

        /**
         * Runs off the main thread. It fetches strings[0] and, only on HTTP 200, copies the whole
         * body into a byte array wrapped in a ByteArrayInputStream, so the connection can close
         * before rendering. Any other status returns null.
         */
        @Override
        public InputStream doInBackground(String... strings) {
            InputStream inputStream = null;
            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL(strings[0]);
                urlConnection = (HttpURLConnection) url.openConnection();
                if (urlConnection.getResponseCode() == 200) {
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    try {
                        inputStream = new ByteArrayInputStream(
                                com.github.barteksc.pdfviewer.util.Util.toByteArray(in));
                    } finally {
                        // The network stream is closed even if copying the bytes fails.
                        in.close();
                    }
                }
            } catch (IOException e) {
                // On an IOException, null is returned, which onPostExecute reports as a PDF load
                // error.
                hideLoader();
                return null;
            } finally {
                if (urlConnection != null) {
                    // Disconnecting after the copy does not affect the returned stream, which
                    // reads from memory.
                    urlConnection.disconnect();
                }
            }
            return inputStream;
        }

        @Override
        public void onPostExecute(InputStream inputStream) {
            // Null covers both non-200 responses and IO failures.
            if (inputStream == null) {
                hideLoader();
                showError("Unable to load the PDF.");
                return;
            }
            setPdfView(inputStream);
            hideLoader();
        }
    }

    /**
     * Renders only the first page (pages(0)) as a static preview, with swipe, fling and double tap
     * turned off. Tapping it, or dragging across it, opens PDFviewActivity with pdfLink for full
     * viewing.
     */
    private void setPdfView(InputStream inputStream) {
        pdfView.setVisibility(View.VISIBLE);
        pdfView.fromStream(inputStream).pageFitPolicy(FitPolicy.BOTH)
                .swipeHorizontal(true).pageSnap(false).enableSwipe(false).pageFling(false).autoSpacing(false)
                .pages(0).enableDoubletap(false).load();
        pdfView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No viewer is launched while isClickDisabled returns true.
                if (isClickDisabled()) {
                    return;
                }
                Intent intent = new Intent(ResourceDetailActivity.this, PDFviewActivity.class);
                intent.putExtra("key_pdf_url", pdfLink);
                startActivity(intent);
            }
        });
        pdfView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A drag also opens the viewer. Every ACTION_MOVE event reaches this check, so
                // isClickDisabled decides whether another launch happens. Returning false for
                // other events lets the view still handle them, including the click.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (isClickDisabled()) {
                        return true;
                    }
                    Intent intent = new Intent(ResourceDetailActivity.this, PDFviewActivity.class);
                    intent.putExtra("key_pdf_url", pdfLink);
                    startActivity(intent);
                }
                return false;
            }
        });
    }
}
