/*
 * Lets the user rate today's sleep with five radio buttons under a collapsing toolbar. onCreate
 * binds the views and sets up the toolbar, then init loads the zoom animations, reads the stored
 * user and asks the server for today's rating. Picking a rating zooms that button in and the
 * previous one out. After DURATION it sends the rating for today's date. The shared
 * isAnimationFinished flag blocks new picks while a zoom runs. An OK result from the add-sleep
 * screen reloads the rating.
 */
package com.pelrifen.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.palette.graphics.Palette;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.sleepgoal.GetSleepDataRequest;
import com.library.api.request.base.sleepgoal.SetSleepRequest;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.sleepgoal.GetSleepGoalResponse;
import com.library.api.response.base.user.GetUserLogoutResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.Util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

/**
 * Implementing AnimationListener lets both zoom animations report to this activity, which sets
 * isAnimationFinished from their start and end.
 */
public class SleepActivity extends BaseMyAppActivity implements Animation.AnimationListener {
    /**
     * Passed in openCustomAddSleepActivity and checked again in onActivityResult, so only the
     * add-sleep screen's OK result triggers a reload.
     */
    public static final int REQUEST_CUSTOM_ADD_SLEEP_REQUEST_CODE = 11;
    public static String DISPLAY_DATE_FORMAT = "EE, dd MMM yyyy";
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.add_sleep_fab)
    public FloatingActionButton addSleepFab;
    @BindView(R.id.ll_go_to_timeline)
    public LinearLayout llGoToTimeline;
    /**
     * This is not the bound collapsingToolbar field. initToolbar assigns it with findViewById, and
     * dynamicToolbarColor and toolbarTextAppernce both use it, so they must run after that
     * assignment.
     */
    public CollapsingToolbarLayout collapsingToolbarLayout = null;
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.profile_id)
    public ImageView profileId;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.radio_group_rate)
    public RadioGroup radioGroupRate;
    @BindView(R.id.rb_terrible)
    public RadioButton rbTerrible;
    @BindView(R.id.rb_bad)
    public RadioButton rbBad;
    @BindView(R.id.rb_okay)
    public RadioButton rbOkay;
    @BindView(R.id.rb_good)
    public RadioButton rbGood;
    @BindView(R.id.rb_great)
    public RadioButton rbGreat;
    @BindView(R.id.tv_total_sleeps)
    public CustomTextView tvTotalSleeps;
    @BindView(R.id.add_sleep)
    public FloatingActionButton addSleep;
    public List<FloatingActionMenu> menus = new ArrayList<>();
    public Handler mUiHandler = new Handler();
    public long mSleepGoal = 0;
    /**
     * Holds the picked rating, from 1 for terrible to 5 for great. 0 means nothing has been picked
     * yet, and validateSmiley refuses to send it.
     */
    public int sleepRating = 0;
    public GetSleepGoalResponse goalResponse;
    public UserDetails userDetails;
    public Animation animation;
    public Animation animation2;
    /**
     * Set to false while either zoom animation runs. Rating taps return early until onAnimationEnd
     * sets it back to true.
     */
    public boolean isAnimationFinished = true;
    /**
     * currentZoomedView is the button now zoomed in. lastZoomedView is the one before it, which
     * reverseZoom zooms back out. Both start as null.
     */
    public View lastZoomedView, currentZoomedView;
    public boolean callApi = false;
    public Handler mHandler = new Handler();
    /**
     * Delay in milliseconds between a rating pick and sending it, used by reverseZoom.
     */
    public long DURATION = 1000;

    /**
     * Asks for the stored user's data from page 0. It is called from init and again after the
     * add-sleep screen returns OK.
     */
    private void callApiForGetGoal() {

        GetSleepDataRequest request = new GetSleepDataRequest();
        request.setRegistrationId(userDetails.getRegistrationId());
        request.setPageNo(0L);

        callApiGetGoal(request);
    }

    private void callApiGetGoal(GetSleepDataRequest request) {
        // The loader is hidden again in onCompleted, in onError, and in onNext when the response
        // carries the error code.
        showLoader();

        Subscription subscription = mApiManager.getSleepGoal(request)
                .subscribe(new Observer<GetSleepGoalResponse>() {

                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        // For an HTTP error, the error body is read as ErrorResponse JSON and its
                        // text is shown. Any other throwable goes to the base activity's
                        // handleApiError.
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            // With no error body there is nothing to parse, so the generic failure
                            // text is shown.
                            if (responseBody == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                                return;
                            }
                            try {
                                String s = responseBody.string();
                                // A read failure, a parse failure or a body that parses to null
                                // all show the generic api_failure text instead.
                                ErrorResponse error = mGson.fromJson(s, ErrorResponse.class);
                                showError(error != null ? error.getError() : getString(R.string.api_failure));
                            } catch (IOException | JsonParseException e1) {
                                e1.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }
                        } else
                            handleApiError(e);
                    }

                    @Override
                    public void onNext(GetSleepGoalResponse response) {
                        // The response is stored before its code is checked, so goalResponse keeps
                        // error responses too.
                        goalResponse = response;
                        Timber.e("response" + response.toString());

                        if (response.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            hideLoader();
                            showError(response.getMessage());
                        } else {

                            // Only the first daily entry is used, and only when its date string
                            // matches today's date from Utils.getCurrentDate. An empty list or an
                            // older first entry leaves the date label and the buttons as init set
                            // them.
                            if (response.getData().getUserMeasure().getDaily().size() > 0) {

                                if (response.getData().getUserMeasure().getDaily().get(0).getMeasureDate().equalsIgnoreCase(Utils.getCurrentDate())) {
                                    // The entry's date is converted from yyyyMMdd to the same
                                    // display pattern that init uses.
                                    tvTotalSleeps.setText(Utils.changeDateFormatDynamic(response.getData().getUserMeasure().getDaily().get(0).getMeasureDate(), "yyyyMMdd", "EE, dd MMM yyyy"));
                                    int i = response.getData().getUserMeasure().getDaily().get(0).getSleepValue();
                                    // Values 1 to 5 select terrible to great, and any other value
                                    // selects nothing. performClick runs onViewClicked for that
                                    // button, so the loaded rating is zoomed in and, after
                                    // DURATION, sent again through setGoalApi.
                                    switch (i) {
                                        case 1:
                                            callApi = false;
                                            rbTerrible.performClick();
                                            break;
                                        case 2:
                                            callApi = false;
                                            rbBad.performClick();
                                            break;
                                        case 3:
                                            callApi = false;
                                            rbOkay.performClick();
                                            break;
                                        case 4:
                                            callApi = false;
                                            rbGood.performClick();
                                            break;
                                        case 5:
                                            callApi = false;
                                            rbGreat.performClick();
                                            break;


                                    }
                                }
                            }
                        }

                    }
                });
        // The subscription is added to the base activity's composite subscription rather than kept
        // in this class.
        mCompositeSubscription.add(subscription);
    }


    /**
     * Sends one rating for one day. On success, the date label shows the request's measure date in
     * display form. An error code shows the server's message instead.
     */
    private void callApiSetSleep(final SetSleepRequest setSleepRequest) {
        showLoader();

        // The response is only checked for its code and message.
        Subscription subscription = mApiManager.setSleepGoal(setSleepRequest)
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
                            if (responseBody == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                                return;
                            }
                            try {
                                String s = responseBody.string();
                                ErrorResponse error = mGson.fromJson(s, ErrorResponse.class);
                                showError(error != null ? error.getError() : getString(R.string.api_failure));
                            } catch (IOException | JsonParseException e1) {
                                e1.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }
                        } else
                            handleApiError(e);
                    }

                    @Override
                    public void onNext(GetUserLogoutResponse response) {
                        Timber.e("response" + response.toString());

                        // Unlike the get-goal path, the loader is not hidden here. It stays until
                        // onCompleted or onError.
                        if (response.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(response.getMessage());
                        } else {
                            tvTotalSleeps.setText(Utils.changeDateFormatDynamic(setSleepRequest.getMeasureDate(), "yyyyMMdd", "EE, dd MMM yyyy"));
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Takes colours from the sleep banner image in the background. The muted colour sets the
     * collapsed toolbar's scrim and the status bar scrim.
     */
    private void dynamicToolbarColor() {

        Palette.from(
                BitmapFactory.decodeResource(getResources(),
                        R.drawable.sleep_program_detail_banner))
                .generate(new Palette.PaletteAsyncListener() {
                    @Override
                    public void onGenerated(Palette palette) {

                        // getMutedColor returns the given theme colour when the image has no muted
                        // swatch, so both scrims always get a colour.
                        collapsingToolbarLayout.setContentScrimColor(palette.getMutedColor(ContextCompat.getColor(SleepActivity.this, R.color.colorPrimary)));

                        collapsingToolbarLayout.setStatusBarScrimColor(palette.getMutedColor(ContextCompat.getColor(SleepActivity.this, R.color.colorPrimaryDark)));
                    }
                });
    }

    /**
     * Must run after ButterKnife.bind, because it writes to tvTotalSleeps and loads data that
     * later fills the rating buttons.
     */
    private void init() {

        // Shows today's date in display form first. A successful load or save replaces it with the
        // matching entry's date.
        tvTotalSleeps.setText(Utils.changeDateFormatDynamic(Utils.getCurrentDate(),"yyyyMMdd","EE, dd MMM yyyy"));

        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out);
        // Both animations report to this activity, so either one starting or ending changes
        // isAnimationFinished.
        animation.setAnimationListener(this);
        animation2.setAnimationListener(this);

        // Both requests read the registration id from these stored user details, so they must be
        // loaded before callApiForGetGoal runs.
        userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);
        callApiForGetGoal();
    }

    /**
     * Sets the toolbar as the action bar, then assigns collapsingToolbarLayout before the colour
     * and title-appearance helpers that depend on it.
     */
    private void initToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        getSupportActionBar();


        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setTitle(getResources().getString(R.string.text_sleep));


        dynamicToolbarColor();
        toolbarTextAppernce();

        AppBarLayout.OnOffsetChangedListener mOnOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Vertical offset == 0 indicates appBar is fully expanded.
                if (collapsingToolbarLayout.getHeight() + verticalOffset < 2 * ViewCompat.getMinimumHeight(collapsingToolbarLayout)) {
                    // ivNext fades out once the remaining toolbar height drops below twice its
                    // minimum height. For example, with height 600 and minimum 150 the limit is
                    // 300, so an offset below -300 fades it out and scrolling back fades it in.
                    ivNext.animate().alpha(0).setDuration(600);

                } else {
                    ivNext.animate().alpha(1).setDuration(600);

                }
            }
        };
        // The listener is added once, here, and is called on every scroll of the app bar.
        appbar.addOnOffsetChangedListener(mOnOffsetChangedListener);
    }

    /**
     * All ten bound views share this handler, which chooses the action by the clicked view's id.
     */
    @OnClick({R.id.rb_terrible, R.id.rb_bad, R.id.rb_okay, R.id.rb_good, R.id.rb_great, R.id.add_sleep, R.id.add_sleep_fab, R.id.img_back, R.id.ll_go_to_timeline, R.id.iv_next})
    public void onViewClicked(View view) {
        Intent intent = null;
        // check stays false here, and it is only passed to openCustomAddSleepActivity.
        boolean check = false;
        switch (view.getId()) {
            case R.id.add_sleep:
            case R.id.add_sleep_fab:
                openCustomAddSleepActivity(check);
                break;
            case R.id.iv_next:
                intent = new Intent(this, StepsActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_go_to_timeline:
                intent = new Intent(this, SleepTimeLineActivity.class);
                startActivity(intent);
                break;
            case R.id.img_back:
                // This does the same as onBackPressed, so the caller sees RESULT_OK however the
                // user leaves.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.rb_terrible:
                // Each rating case follows the same order. It ignores the tap while a zoom runs
                // and stores the rating. It stops if that button is already zoomed. Otherwise it
                // moves the current button to last, zooms the new one in, and lets reverseZoom
                // zoom the old one out and schedule the send.
                if (!isAnimationFinished)
                    return;

                sleepRating = 1;
                // The rating is stored before this check, so tapping the button that is already
                // zoomed sends nothing more.
                if (currentZoomedView == rbTerrible) return;

                lastZoomedView = currentZoomedView;
                currentZoomedView = rbTerrible;

                currentZoomedView.startAnimation(animation);
                reverseZoom();
                break;
            case R.id.rb_bad:
                if (!isAnimationFinished)
                    return;

                sleepRating = 2;
                if (currentZoomedView == rbBad) return;

                lastZoomedView = currentZoomedView;
                currentZoomedView = rbBad;

                currentZoomedView.startAnimation(animation);
                reverseZoom();
                break;
            case R.id.rb_okay:
                if (!isAnimationFinished)
                    return;
                sleepRating = 3;
                if (currentZoomedView == rbOkay) return;

                lastZoomedView = currentZoomedView;
                currentZoomedView = rbOkay;

                currentZoomedView.startAnimation(animation);
                reverseZoom();
                break;
            case R.id.rb_good:
                if (!isAnimationFinished)
                    return;
                sleepRating = 4;
                if (currentZoomedView == rbGood) return;

                lastZoomedView = currentZoomedView;
                currentZoomedView = rbGood;

                currentZoomedView.startAnimation(animation);
                reverseZoom();
                break;
            case R.id.rb_great:
                if (!isAnimationFinished)
                    return;
                sleepRating = 5;
                if (currentZoomedView == rbGreat) return;

                lastZoomedView = currentZoomedView;
                currentZoomedView = rbGreat;

                currentZoomedView.startAnimation(animation);
                reverseZoom();
                break;
        }

    }

    /**
     * Opens the add-sleep screen for a result. When it returns OK with this request code,
     * onActivityResult reloads today's rating.
     */
    private void openCustomAddSleepActivity(Boolean deleteVal) {
        Intent intent = new Intent(this, CustomAddSleepActivity.class);
        startActivityForResult(intent, REQUEST_CUSTOM_ADD_SLEEP_REQUEST_CODE);
    }

    /**
     * Sets separate title styles for the collapsed and expanded states of the toolbar.
     */
    private void toolbarTextAppernce() {
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.collapsedappbar);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.expandedappbar);
    }


    @Override
    public void onBackPressed() {
        // Back always returns RESULT_OK to the caller.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Both zoom animations set this, so a zoom-in and a zoom-out running together still block
        // picks until one of them ends.
        isAnimationFinished = false;

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The flag is set back to true when either animation ends. Only the end of the zoom-out
        // clears the animation from the previous button.
        isAnimationFinished = true;
        if (animation == this.animation2)
            if (lastZoomedView != null) {
                lastZoomedView.clearAnimation();
            }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results leave the shown rating unchanged.
        if (requestCode == REQUEST_CUSTOM_ADD_SLEEP_REQUEST_CODE && resultCode == Activity.RESULT_OK) {

            callApiForGetGoal();


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep);
        // Binding has to happen before initToolbar and init, because both use the bound views such
        // as appbar, ivNext and tvTotalSleeps.
        ButterKnife.bind(this);

        initToolbar();
        init();
    }

    private void reverseZoom() {
        // On the first pick lastZoomedView is null, so only the new button's zoom-in runs.
        if (lastZoomedView != null) lastZoomedView.startAnimation(animation2);
        // Every pick that passes the checks in onViewClicked posts its own send. With DURATION at
        // 1000 the rating goes out one second after the tap, using whatever sleepRating holds
        // then.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setGoalApi();
                callApi = true;
            }
        }, DURATION);
    }

    /**
     * Sends nothing unless a rating from 1 to 5 has been picked. The date sent is always today's.
     */
    private void setGoalApi() {

        if (validateSmiley(sleepRating)) {
            SetSleepRequest request = new SetSleepRequest();
            request.setRegistrationId(userDetails.getRegistrationId());
            request.setSleepValue(sleepRating);
            request.setMeasureDate(Utils.getCurrentDate());

            callApiSetSleep(request);
        }
    }

    /**
     * A status of 0 shows the unselected-sleep error and returns false. Any other value is
     * accepted as it is.
     */
    private boolean validateSmiley(int status) {

        if (status == 0) {
            showError(getString(R.string.error_unselected_sleep));
            return false;
        }

        return true;
    }
}
