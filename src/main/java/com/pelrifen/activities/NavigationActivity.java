/*
 * Runs the app's main screen: a side-menu fragment in a drawer, and a content fragment chosen by
 * an integer position. On create and on each new intent, a "notification_type" extra picks the
 * content fragment and, for most types, also starts a detail activity on top of it. With no such
 * extra, or when relaunched from recents, the dashboard (position 0) is shown. Separately, the
 * device token is sent to the server until one call succeeds, guarded by the
 * "key_is_fcm_token_sync" preference. Views are bound through ButterKnife in onCreate and released
 * in onDestroy.
 */
package com.pelrifen.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.library.api.ApiConfig;
import com.library.api.request.base.user.UpdateRegistrationTokenRequest;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.GetUserLogoutResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.library.util.common.CommonUtils;
import com.google.gson.JsonParseException;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.fragment.BookServiceFragment;
import com.pelrifen.fragment.CoursesFragment;
import com.pelrifen.fragment.DailyDigestFragment;
import com.pelrifen.fragment.DashboardFragment;
import com.pelrifen.fragment.DonationFragment;
import com.pelrifen.fragment.EcareContactsFragment;
import com.pelrifen.fragment.EnquiryFragment;
import com.pelrifen.fragment.GroupsParentFragment;
import com.pelrifen.fragment.InboxFragment;
import com.pelrifen.fragment.MyCalendarNewFragment;
import com.pelrifen.fragment.MyHealthFragment;
import com.pelrifen.fragment.NavigationFragment;
import com.pelrifen.fragment.ProgramsFragment;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class NavigationActivity extends BaseMyAppActivity {

    /**
     * Toolbar, menu icon and title view come from the layout; tvTitle is the view that
     * setToolbarTitle writes to.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbar_ivNavigation;
    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView tvTitle;

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; the binding's unbind
     * throws if it is called a second time.
     */
    public Unbinder unbinder;
    public DrawerLayout drawer;
    /**
     * Latest intent the activity was started or re-delivered with, set in onCreate and onNewIntent
     * and returned by getFcmIntent.
     */
    public Intent fcmIntent;
    public CustomTextView textCartItemCount;
    /**
     * Allows one automatic retry of the token update after a ProtocolException; any successful
     * onNext clears it, so a later failure can retry once again.
     */
    private boolean protocolRetried;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the toolbar,
        // icon and title ids in it and fails if any is missing.
        setContentView(R.layout.activity_navigation);
        unbinder = ButterKnife.bind(this);
        toolbar = findViewById(R.id.toolbar);
        setToolbarTitle(getString(R.string.title_navigation_activity));
        // With the default navigation icon removed, the custom toolbar_ivNavigation image is the
        // only control that opens the drawer.
        toolbar.setNavigationIcon(null);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawerLayout);
        // Locked closed, the drawer can't be swiped open by the user, but openDrawer and
        // closeDrawer called from code still work, which openCloseDrawer relies on.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, null, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        // The toggle is registered as the drawer listener and synced, so its state matches whether
        // the drawer is open when the screen first appears.
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        Intent intent = getIntent();
        if (intent != null) {
            fcmIntent = getIntent();
            // Launched from recents: show the dashboard instead of replaying the notification
            boolean isLaunchedFromHistory = intent != null
                    && (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;
            if (isLaunchedFromHistory) {
                replaceFragment(0, getIntent());
            } else {
                // A fresh launch or a notification tap goes through checkForNotification, which
                // itself falls back to the dashboard when there is no notification_type extra.
                checkForNotification(intent);
            }
        }

        // The sync flag is set only in onNext for a non-error code, so each onCreate retries until
        // one call succeeds. A registration id of 0 skips the call entirely.
        if (!mPrefUtils.getBoolean("key_is_fcm_token_sync")) {
            UserDetails userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);
            if (userDetails != null && userDetails.getRegistrationId() != 0) {
                UpdateRegistrationTokenRequest request = new UpdateRegistrationTokenRequest();
                request.setRegistrationId(userDetails.getRegistrationId());
                request.setDeviceRegistrationId(deviceToken());
                request.setDeviceId(CommonUtils.getDeviceId(this));
                callApiUpdateToken(request);
            }
        }

        // The side menu fragment is installed on every create, whichever content fragment was
        // chosen above.
        replaceNavigationFragment();
    }

    /**
     * The loader stays up until completion or error. The subscription is added to
     * mCompositeSubscription. A first ProtocolException calls this once again with the same
     * request; a second one goes to handleApiError.
     */
    private void callApiUpdateToken(UpdateRegistrationTokenRequest request) {
        showLoader();
        Subscription subscription = mApiManager.updateToken(request).subscribe(new Observer<GetUserLogoutResponse>() {
            @Override
            public void onCompleted() {
                hideLoader();
            }

            @Override
            public void onError(Throwable e) {
                hideLoader();
                if (e instanceof HttpException) {
                    // HTTP errors carry a JSON body that is parsed as ErrorResponse. Its message
                    // is shown; the generic api_failure text is used instead when the body is
                    // absent, parses to null, or can't be read or parsed.
                    ResponseBody responseBody = ((HttpException) e).response().errorBody();
                    if (responseBody == null) {
                        Timber.e("Error body is null");
                        showError(getString(R.string.api_failure));
                        return;
                    }
                    try {
                        ErrorResponse errorResponse = mGson.fromJson(responseBody.string(), ErrorResponse.class);
                        showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                    } catch (IOException | JsonParseException exception) {
                        exception.printStackTrace();
                        showError(getString(R.string.api_failure));
                    }
                } else if (e instanceof ProtocolException && !protocolRetried) {
                    // The flag is set before the call so the nested subscription sees it. The
                    // retry shows its own loader and adds its own subscription.
                    protocolRetried = true;
                    callApiUpdateToken(request);
                } else {
                    NavigationActivity.this.handleApiError(e);
                }
            }

            @Override
            public void onNext(GetUserLogoutResponse response) {
                // Resetting here means each success re-arms the single ProtocolException retry.
                protocolRetried = false;
                Timber.e("response" + response.toString());
                // A response coded ERROR_FROM_RESPONSE leaves the sync flag unset, so the update
                // runs again on the next onCreate.
                if (response.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                    showError(response.getMessage());
                } else {
                    mPrefUtils.setBoolean("key_is_fcm_token_sync", true);
                }

            }
        });
        mCompositeSubscription.add(subscription);
    }

    @Override
    @SuppressLint("RtlHardcoded")
    public void onBackPressed() {
        // Back closes an open drawer first; only when the drawer is already closed does the
        // default back handling run.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing fcmIntent makes getFcmIntent return the intent that just arrived, not the
        // original launch intent. Unlike onCreate, there is no launched-from-history check here.
        fcmIntent = intent;
        checkForNotification(intent);
    }

    private void checkForNotification(Intent intent) {
        // Each known type first swaps in the related content fragment (calendar 1, enquiry 3,
        // health 4, inbox 11), so that fragment is what lies under any detail activity started
        // next. An unknown type matches no case and leaves the current content as it is.
        if (intent.hasExtra("notification_type")) {
            String mNotificationType = intent.getStringExtra("notification_type");
            Intent intent1;
            switch (mNotificationType) {
                case "TODO-DETAILS":
                    replaceFragment(1, intent);
                    intent1 = new Intent(NavigationActivity.this, TodoActivity.class);
                    intent1.putExtra("key_from_notification", true);
                    // The calendar entry id is passed through as-is. key_from_notification marks
                    // the detail screen as opened from a notification.
                    intent1.putExtra("cal_id", intent.getStringExtra("cal_id"));
                    startActivity(intent1);
                    break;
                case "APPOINTMENT-DETAILS":
                    replaceFragment(1, intent);
                    intent1 = new Intent(NavigationActivity.this, AppointmentActivity.class);
                    intent1.putExtra("key_from_notification", true);
                    intent1.putExtra("cal_id", intent.getStringExtra("cal_id"));
                    intent1.putExtra("cal_type", "appointment");
                    startActivity(intent1);
                    break;
                case "ENQUIRY-DETAILS":
                    replaceFragment(3, intent);
                    intent1 = new Intent(NavigationActivity.this, EnquiryDetailsActivity.class)
                            .putExtra("enquiry_id", intent.getStringExtra("enquiry_id"));
                    startActivity(intent1);
                    break;
                case "SMS-DETAILS":
                case "EMAIL-DETAILS":
                case "MESSAGE-DETAILS":
                    // Message types start no activity; position 11 hands this intent's id and
                    // message_type to InboxFragment.
                    replaceFragment(11, intent);
                    break;
                case "STEPS-MEASURE":
                    replaceFragment(4, intent);
                    intent1 = new Intent(NavigationActivity.this, CustomGoalActivity.class);
                    intent1.putExtra("add_steps", 1);
                    startActivity(intent1);
                    break;
                case "SLEEP-MEASURE":
                    replaceFragment(4, intent);
                    intent1 = new Intent(NavigationActivity.this, CustomAddSleepActivity.class);
                    startActivity(intent1);
                    break;
                case "WEIGHT-MEASURE":
                    replaceFragment(4, intent);
                    intent1 = new Intent(NavigationActivity.this, CustomAddWeightActivity.class);
                    startActivity(intent1);
                    break;
            }
        } else {
            // Position 0 ignores the intent, so it makes no difference which intent is passed
            // here.
            replaceFragment(0, getIntent());
        }
    }

    @OnClick(R.id.toolbar_ivNavigation)
    public void onClickNavigation() {
        // The menu fragment is rebuilt on every tap, whether the drawer is about to open or close.
        replaceNavigationFragment();
        openCloseDrawer();
    }

    public void setToolbarTitle(String title) {
        tvTitle.setText(title);
    }

    private void openCloseDrawer() {
        // The keyboard is hidden before toggling, so it doesn't stay over the drawer or the
        // content.
        hideKeyBoard(drawer);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            drawer.openDrawer(Gravity.START);
        }
    }

    public void replaceNavigationFragment() {
        // Replacing by container id and tag "Navigation" keeps at most one menu fragment there.
        // commit schedules the change rather than applying it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContainerNavigationMenu, NavigationFragment.newInstance(), "Navigation").commit();
    }

    public void closeNavigationDrawer() {
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        }
    }

    /**
     * Maps a menu position to a content fragment and a toolbar title. Positions 0 to 11 are
     * mapped; any other value leaves both null, and they are passed on unchanged.
     */
    public void replaceFragment(int position, Intent intent) {
        Fragment fragment = null;
        String title = null;
        switch (position) {
            case 0:
                fragment = new DashboardFragment();
                title = "Dashboard";
                break;
            case 1:
                fragment = new MyCalendarNewFragment();
                title = "My Calendar";
                break;
            case 2:
                fragment = new BookServiceFragment();
                title = "Book a Service";
                break;
            case 3:
                fragment = new EnquiryFragment();
                title = "Enquiry / Support";
                break;
            case 4:
                fragment = new MyHealthFragment();
                title = "My Health & Wellbeing";
                break;
            case 5:
                fragment = new DailyDigestFragment();
                title = "What's Happening";
                break;
            case 6:
                fragment = new EcareContactsFragment();
                title = "Contacts";
                break;
            case 7:
                fragment = new GroupsParentFragment();
                title = "Groups";
                break;
            case 8:
                fragment = new ProgramsFragment();
                title = "Programs";
                break;
            case 9:
                fragment = new CoursesFragment();
                title = "Resources";
                break;
            case 10:
                fragment = new DonationFragment();
                title = "Make a Donation";
                break;
            case 11:
                fragment = new InboxFragment();
                Bundle bundle = new Bundle();
                // An inbox opened with a non-empty "id" extra gets notification_type, id and
                // message_type; for example, SMS-DETAILS with an id yields all three keys.
                // Otherwise, including a null intent, it gets only coming_from set to FromPush.
                if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("id"))) {
                    bundle.putString("notification_type", intent.getStringExtra("notification_type"));
                    bundle.putString("id", intent.getStringExtra("id"));
                    bundle.putString("message_type", intent.getStringExtra("message_type"));
                } else {
                    bundle.putString("coming_from", "FromPush");
                }
                fragment.setArguments(bundle);
                title = "Inbox";
                break;

        }
        replaceFragment(fragment, title);
    }

    public void replaceFragment(Fragment fragment, String title) {
        // Content goes into flContainerFragment through the base activity's three-argument
        // replaceFragment. Closing the drawer afterwards returns a menu selection straight to the
        // new content.
        replaceFragment(fragment, R.id.flContainerFragment, false);
        setToolbarTitle(title);
        closeNavigationDrawer();
    }

    public Intent getFcmIntent() {
        return fcmIntent;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.e("destroy from navigation");
        // Stores 0, the position that replaceFragment maps to the dashboard, under
        // key_drawer_selected_value.
        mPrefUtils.setInteger("key_drawer_selected_value",0);
        // Clears the bound view fields and the click listener; this must run only once, since a
        // second unbind throws.
        unbinder.unbind();
    }
}
