/*
 * Shows the user's weight goal and today's weight reading, and lets the user add, edit or delete
 * the goal or log a new weight. onCreate binds views, sets up the collapsing toolbar, reads the
 * stored user, wires the floating menu and then fetches goal data. The fetch result decides which
 * goal rows, labels and weight panels are visible, and it sets three flags that the menu button
 * later reads to choose which actions to show. Adding or editing the goal and entering a weight
 * happen in other screens started for a result, and a RESULT_OK from them triggers a fresh fetch.
 * Deleting sends a zero-valued goal request and, once the user confirms the server's message,
 * resets the screen to its no-goal state.
 */
package com.pelrifen.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import com.library.api.request.base.stepsgoal.StepsGoalRequest;
import com.library.api.request.base.weightgoal.GetWeightDataRequest;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.GetUserLogoutResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.api.response.base.weightgoal.GetWeightGoalResponse;
import com.library.ui.widget.CustomTextView;
import com.library.ui.widget.DonutProgress;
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
 * mApiManager, mGson, mPrefUtils, mCompositeSubscription and the loader and error helpers used
 * below are inherited, since none is declared here.
 */
public class WeightActivity extends BaseMyAppActivity {

    /**
     * Request code for the weight-entry screen; onActivityResult refetches goal data when that
     * screen returns RESULT_OK.
     */
    public static final int REQUEST_CUSTOM_ADD_WEIGHT_REQUEST_CODE = 11;
    /**
     * REQUEST_ADD_GOAL has the same value as the weight-entry code, so a RESULT_OK from either
     * screen matches the same check in onActivityResult and leads to one refetch.
     */
    public static final int REQUEST_ADD_GOAL = 11, REQUEST_ADD_STEPS = 12;

    /**
     * Set in initToolbar from the layout; the offset listener and the palette callback both use
     * it, so it must be assigned before either of them can fire.
     */
    public CollapsingToolbarLayout collapsingToolbarLayout = null;

    /**
     * Holds the menus whose buttons are revealed with a staggered delay in initFabButton; only
     * menuRed is added, so its button appears after 400 ms.
     */
    public List<FloatingActionMenu> menus = new ArrayList<>();

    /**
     * Created when the activity is constructed, so it posts to the main thread's looper; used for
     * the delayed menu reveal.
     */
    public Handler mUiHandler = new Handler();

    /**
     * Goal in kilograms from the last fetch, with 0 meaning no goal. It is passed to the goal
     * screen as the value to edit and is reset to 0 after a delete.
     */
    public long mWeightGoal = 0;
    /**
     * Loaded from preferences in init. Its registration id is needed by both the fetch and the
     * delete request, so init must run before either one.
     */
    public UserDetails userDetails;
    /**
     * Last fetched response, forwarded as JSON to the timeline screen; it stays null until the
     * first fetch reaches onNext.
     */
    public GetWeightGoalResponse goalResponse;

    /**
     * The fetch and delete paths always set these three flags together: either add alone is true,
     * or edit and delete are true together. The menu button listener reads them to decide which
     * goal actions to show.
     */
    public boolean isEditGoalToShow;
    public boolean isDeleteGoalToShow;
    public boolean isAddGoalToShow;


    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.add_weight)
    public FloatingActionButton addWeight;
    @BindView(R.id.tv_no_weight)
    public CustomTextView tvNoWeight;
    @BindView(R.id.tvDate)
    public CustomTextView tvDate;
    @BindView(R.id.tv_total_steps)
    public CustomTextView tvTotalSteps;
    @BindView(R.id.step_progress)
    public DonutProgress stepProgress;
    @BindView(R.id.rl_progress)
    public RelativeLayout rlProgress;
    @BindView(R.id.ll_center_parent)
    public LinearLayout llCenterParent;
    @BindView(R.id.tv_steps_goal_label)
    public CustomTextView tvStepsGoalLabel;
    @BindView(R.id.fab_add_goal)
    public com.github.clans.fab.FloatingActionButton fabAddGoal;
    @BindView(R.id.fab_add_steps)
    public com.github.clans.fab.FloatingActionButton fabAddSteps;
    @BindView(R.id.fab_delete_goal)
    public com.github.clans.fab.FloatingActionButton fabDeleteGoal;
    @BindView(R.id.fab_edit_goal)
    public com.github.clans.fab.FloatingActionButton fabEditGoal;
    @BindView(R.id.menu_red)
    public FloatingActionMenu menuRed;
    @BindView(R.id.ll_title_parent)
    public LinearLayout llTitleParent;
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.profile_id)
    public ImageView profileId;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.ll_add_goal)
    public LinearLayout llAddGoal;
    @BindView(R.id.ll_edit_goal)
    public LinearLayout llEditGoal;
    @BindView(R.id.ll_go_to_timeline)
    public LinearLayout llGoToTimeline;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight);
        // Binding must happen before initToolbar and init, because both use bound views such as
        // appbar, ivNext and menuRed.
        ButterKnife.bind(this);
        initToolbar();
        init();
    }


    /**
     * One click handler serves the back image, the timeline row, the next arrow and the four menu
     * actions; each menu action first closes the menu with animation and then acts.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_back:
                    // Back always returns RESULT_OK to the caller, the same as onBackPressed.
                    setResult(RESULT_OK);
                    finish();
                    break;
                case R.id.fab_add_goal:
                // Adding and editing open the same goal screen; it receives mWeightGoal, which is
                // 0 in the add case.
                case R.id.fab_edit_goal:
                    menuRed.toggle(true);
                    openAddGoalActivity();
                    break;
                case R.id.fab_add_steps:
                    menuRed.toggle(true);
                    startActivityForResult(new Intent(WeightActivity.this, CustomAddWeightActivity.class),
                            REQUEST_CUSTOM_ADD_WEIGHT_REQUEST_CODE);
                    break;
                case R.id.fab_delete_goal:
                    menuRed.toggle(true);
                    // Deletion reuses StepsGoalRequest with a value of 0 and the delete flag set
                    // to 1, sent through the weight-goal endpoint.
                    StepsGoalRequest stepsGoalRequest = new StepsGoalRequest();
                    stepsGoalRequest.setGoalValue(0L);
                    stepsGoalRequest.setIsDelete(1L);
                    stepsGoalRequest.setRegistrationId(userDetails.getRegistrationId());

                    callApiAddGoal(stepsGoalRequest);
                    break;
                case R.id.iv_next:
                    startActivity(new Intent(WeightActivity.this, MedicationActivity.class));
                    break;
                case R.id.ll_go_to_timeline:
                    // Serializes the whole last fetch response so the timeline screen gets the
                    // data in the intent; if no fetch has reached onNext yet, goalResponse is
                    // still null here.
                    startActivity(new Intent(WeightActivity.this, WeightTimeLineActivity.class)
                            .putExtra("weight_detail_response", mGson.toJson(goalResponse, GetWeightGoalResponse.class)));
                    break;
            }
        }
    };

    /**
     * Posts an add or delete goal request and shows the loader until the call completes or fails.
     * Here only the delete action calls it, and its success dialog resets the UI to the no-goal
     * state without a refetch.
     */
    private void callApiAddGoal(StepsGoalRequest stepsGoalRequest) {
        showLoader();

        Subscription mSubscription = mApiManager.addWeightGoal(stepsGoalRequest)
                .subscribe(new Observer<GetUserLogoutResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        // An HTTP error is expected to carry a JSON body, which is parsed as
                        // ErrorResponse so the server's message can be shown. A missing body, an
                        // unreadable body or unparsable JSON falls back to the generic failure
                        // string. Any other throwable, such as a network error, goes to
                        // handleApiError.
                        if (e instanceof HttpException) {

                            ResponseBody body = ((HttpException) e).response().errorBody();
                            if (body == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                                return;
                            }

                            try {
                                // body.string() consumes the response stream; the IOException it
                                // can throw is caught below together with parse errors.
                                ErrorResponse errorResponse = mGson.fromJson(body.string(),
                                        ErrorResponse.class);
                                showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                            } catch (IOException | JsonParseException e1) {
                                e1.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }
                        } else {
                            handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(GetUserLogoutResponse response) {
                        Timber.e("response" + response.toString());

                        // A response with the error code in its body still arrives through onNext,
                        // so its message is shown as an error instead of the success dialog.
                        if (response.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(response.getMessage());
                        } else {

                            // The dialog cannot be cancelled, so the UI reset in the OK handler
                            // runs only when the button is pressed.
                            AlertDialog.Builder builder = new AlertDialog.Builder(WeightActivity.this);
                            builder.setMessage(response.getMessage())
                                    .setCancelable(false)
                                    .setTitle(getString(R.string.app_name))
                                    .setIcon(R.mipmap.ic_launcher)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                        public void onClick(final DialogInterface dialog, final int id) {
                                            dialog.dismiss();
                                            // This mirrors the no-goal state of a fetch.
                                            mWeightGoal = 0;
                                            tvStepsGoalLabel.setText(R.string.add_your_goal);
                                            llAddGoal.setVisibility(View.VISIBLE);
                                            llEditGoal.setVisibility(View.GONE);
                                            llTitleParent.setVisibility(View.GONE);
                                            // The flags are set to the add-only combination, so
                                            // the next time the menu opens it shows only the add
                                            // action.
                                            isAddGoalToShow = true;
                                            isDeleteGoalToShow = false;
                                            isEditGoalToShow = false;
                                        }
                                    });

                            final AlertDialog alert = builder.create();
                            alert.show();
                            // The message view and positive button are created only once show()
                            // runs, so the text size and color are changed after it.
                            TextView messageView = (TextView) alert.findViewById(android.R.id.message);
                            messageView.setTextSize(20);
                            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(16);
                            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(WeightActivity.this, R.color.colorBlack));
                        }
                    }
                });
        // Kept in mCompositeSubscription together with the activity's other subscriptions.
        mCompositeSubscription.add(mSubscription);
    }


    /**
     * Builds a request for page 0 of the stored user's weight data and passes it on. This runs at
     * startup and again whenever a child screen returns RESULT_OK.
     */
    private void callApiForGetGoal() {

        GetWeightDataRequest getStepsDataRequest = new GetWeightDataRequest();
        getStepsDataRequest.setRegistrationId(userDetails.getRegistrationId());
        getStepsDataRequest.setPageNo(0L);

        callApiGetGoal(getStepsDataRequest);

    }

    /**
     * Fetches the goal and recent weights, then updates the goal rows, the flags and the today
     * panel from the response. Errors are handled the same way as in callApiAddGoal.
     */
    private void callApiGetGoal(GetWeightDataRequest weightGoalRequest) {
        showLoader();

        Subscription mSubscription = mApiManager.getWeightGoal(weightGoalRequest)
                .subscribe(new Observer<GetWeightGoalResponse>() {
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
                                ErrorResponse errorResponse = mGson.fromJson(body.string(),
                                        ErrorResponse.class);
                                showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                            } catch (IOException | JsonParseException e1) {
                                e1.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }
                        } else {
                            handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(GetWeightGoalResponse goalResponse) {
                        // Stored before the code check, so even a response carrying the error code
                        // replaces the one the timeline would receive.
                        WeightActivity.this.goalResponse = goalResponse;
                        Timber.e("response" + goalResponse.toString());

                        if (goalResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            hideLoader();
                            showError(goalResponse.getMessage());
                        } else {

                            // Cached in preferences under "goal_weight" as well as kept in the
                            // field.
                            mWeightGoal = goalResponse.getData().getWeightGoal();
                            mPrefUtils.setLong("goal_weight", mWeightGoal);

                            // A positive goal shows the goal label, the title row and the edit
                            // row, and enables edit and delete in the menu. A zero or negative
                            // goal shows the add row and enables only add. For example, a goal of
                            // 70 sets the label to the goal text followed by " 70 KG.".
                            if (mWeightGoal > 0) {
                                tvStepsGoalLabel.setText(getString(R.string.text_your_goal_is) + " " + mWeightGoal + " KG.");
                                llTitleParent.setVisibility(View.VISIBLE);
                                isAddGoalToShow = false;
                                isDeleteGoalToShow = true;
                                isEditGoalToShow = true;
                                llAddGoal.setVisibility(View.GONE);
                                llEditGoal.setVisibility(View.VISIBLE);

                            } else {
                                isAddGoalToShow = true;
                                isDeleteGoalToShow = false;
                                isEditGoalToShow = false;
                                llAddGoal.setVisibility(View.VISIBLE);
                                llEditGoal.setVisibility(View.GONE);
                                tvStepsGoalLabel.setText(R.string.add_your_goal);
                            }

                            // Only the first daily entry is checked, and only when its date string
                            // equals Utils.getCurrentDate() ignoring case. In that case the panel
                            // shows its weight and the date reformatted from yyyyMMdd to weekday,
                            // day, month and year. Every other case, including an empty list,
                            // shows the no-weight text instead.
                            if (goalResponse.getData().getUserMeasure().getDaily().size() > 0) {
                                if (goalResponse.getData().getUserMeasure().getDaily().get(0)
                                        .getMeasureDate().equalsIgnoreCase(Utils.getCurrentDate())) {
                                    tvTotalSteps.setText(goalResponse.getData().getUserMeasure().getDaily().get(0).getWeightValue() + " KG");

                                    tvDate.setText(Utils.changeDateFormatDynamic(goalResponse.getData().getUserMeasure()
                                            .getDaily().get(0).getMeasureDate(), "yyyyMMdd", "EE, dd MMM yyyy"));
                                    llCenterParent.setVisibility(View.VISIBLE);
                                    tvNoWeight.setVisibility(View.GONE);
                                    // The add-weight button is hidden in every branch; a new
                                    // weight is entered by tapping the no-weight text or the menu
                                    // action.
                                    addWeight.setVisibility(View.GONE);
                                    rlProgress.setVisibility(View.VISIBLE);
                                } else {
                                    llCenterParent.setVisibility(View.GONE);
                                    tvNoWeight.setVisibility(View.VISIBLE);
                                    addWeight.setVisibility(View.GONE);
                                    rlProgress.setVisibility(View.GONE);

                                }
                            } else {
                                llCenterParent.setVisibility(View.GONE);
                                tvNoWeight.setVisibility(View.VISIBLE);
                                rlProgress.setVisibility(View.GONE);
                                addWeight.setVisibility(View.GONE);
                            }
                        }
                    }
                });
        mCompositeSubscription.add(mSubscription);
    }

    /**
     * Opens the weight-entry screen; a saved entry leads to a refetch through onActivityResult.
     */
    @OnClick(R.id.tv_no_weight)
    public void onViewClicked() {
        openCustomWeightScreen();
    }

    @OnClick(R.id.add_weight)
    public void onWeightViewClicked() {
        openCustomWeightScreen();
    }

    /**
     * Reads the stored user before anything that needs its registration id, wires the listeners,
     * and starts the first fetch last so the views it updates are already set up.
     */
    private void init() {

        userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);

        imgBack.setOnClickListener(clickListener);
        llGoToTimeline.setOnClickListener(clickListener);


        initFabButton();

        callApiForGetGoal();
    }

    private void initFabButton() {
        // Tapping outside an open menu closes it.
        menuRed.setClosedOnTouchOutside(true);
        // Hidden without animation so that the delayed showMenuButton(true) below can animate it
        // in.
        menuRed.hideMenuButton(false);

        menus.add(menuRed);

        fabAddGoal.setOnClickListener(clickListener);
        fabEditGoal.setOnClickListener(clickListener);
        fabDeleteGoal.setOnClickListener(clickListener);
        fabAddSteps.setOnClickListener(clickListener);
        ivNext.setOnClickListener(clickListener);

        // Show each menu button with a staggered delay
        int delay = 400;
        for (final FloatingActionMenu menu : menus) {
            mUiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    menu.showMenuButton(true);
                }
            }, delay);
            // With one menu the loop posts once, at 400 ms; each further menu would appear 150 ms
            // after the one before it.
            delay += 150;
        }

        // Before toggling, the action buttons are made visible according to the flags. Because the
        // flags come either as add alone or as edit with delete, the three checks never conflict.
        // Before the first fetch none of them is set, and the buttons keep the visibility they
        // already have.
        menuRed.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isAddGoalToShow) {
                    fabAddGoal.setVisibility(View.VISIBLE);
                    fabEditGoal.setVisibility(View.GONE);
                    fabDeleteGoal.setVisibility(View.GONE);
                }

                if (isEditGoalToShow) {
                    fabEditGoal.setVisibility(View.VISIBLE);
                    fabAddGoal.setVisibility(View.GONE);
                    fabDeleteGoal.setVisibility(View.VISIBLE);
                }

                if (isDeleteGoalToShow) {
                    fabDeleteGoal.setVisibility(View.VISIBLE);
                    fabEditGoal.setVisibility(View.VISIBLE);
                    fabAddGoal.setVisibility(View.GONE);
                }

                // Opens or closes the menu with animation only after the visibility is set, so the
                // actions appear in their final state.
                menuRed.toggle(true);
            }
        });
    }

    private void initToolbar() {

        // Looks up the toolbar and the collapsing layout directly; collapsingToolbarLayout must be
        // set before dynamicToolbarColor and the offset listener use it.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar();
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setTitle(getResources().getString(R.string.text_weight));

        dynamicToolbarColor();
        toolbarTextAppernce();
        // Fade the next arrow out as the toolbar collapses
        AppBarLayout.OnOffsetChangedListener listener = new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
                // collapses, so height plus offset is the visible height. The arrow fades out once
                // that drops below twice the minimum height. For example, with a height of 600 and
                // a minimum of 150 the threshold is 300: an offset of -350 leaves 250 and fades
                // the arrow out, while -200 leaves 400 and fades it back in.
                if ((collapsingToolbarLayout.getHeight() + verticalOffset) < (2 * ViewCompat.getMinimumHeight(collapsingToolbarLayout))) {
                    ivNext.animate().alpha(0f).setDuration(600);
                } else {
                    ivNext.animate().alpha(1f).setDuration(600);
                }
            }
        };
        appbar.addOnOffsetChangedListener(listener);
    }

    private void dynamicToolbarColor() {

        // Decodes the banner image on the main thread so scrim colors can be taken from it.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weight_program_detail_banner);

        // Palette works in the background and calls back later. The muted swatch colors the
        // collapsed bar and the status bar, and the primary colors are used when the image has no
        // muted swatch.
        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                collapsingToolbarLayout.setContentScrimColor(palette.getMutedColor(ContextCompat.getColor(WeightActivity.this, R.color.colorPrimary)));
                collapsingToolbarLayout.setStatusBarScrimColor(palette.getMutedColor(ContextCompat.getColor(WeightActivity.this, R.color.colorPrimaryDark)));
            }
        });
    }

    private void toolbarTextAppernce() {
        // The collapsed and expanded titles use separate styles.
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.collapsedappbar);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.expandedappbar);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK triggers a refetch; a cancelled child screen leaves the current display
        // as it is.
        if ((requestCode == REQUEST_CUSTOM_ADD_WEIGHT_REQUEST_CODE && resultCode == RESULT_OK) || (requestCode == REQUEST_ADD_GOAL && resultCode == RESULT_OK)) {
            callApiForGetGoal();
        }
    }

    @OnClick(R.id.ll_add_goal)
    public void onAddViewClicked() {
        openAddGoalActivity();
    }

    @OnClick(R.id.ll_edit_goal)
    public void onEditViewClicked() {
        openAddGoalActivity();
    }

    private void openAddGoalActivity() {
        Intent intent = new Intent(this, AddWeightGoalActivity.class);
        // The current goal, 0 when none is set, is passed to the goal screen under this key.
        intent.putExtra("edit_steps_goal", mWeightGoal);
        startActivityForResult(intent, REQUEST_ADD_GOAL);
    }

    private void openCustomWeightScreen() {
        Intent intent = new Intent(this, CustomAddWeightActivity.class);
        startActivityForResult(intent, REQUEST_CUSTOM_ADD_WEIGHT_REQUEST_CODE);
    }

    @Override
    public void onBackPressed() {
        // Gives the same result as the back image, so the caller sees RESULT_OK however this
        // screen is left.
        setResult(RESULT_OK);
        finish();
    }
}
