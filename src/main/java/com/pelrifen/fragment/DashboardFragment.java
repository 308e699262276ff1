/*
 * Shows a home screen of tiles, and each tile swaps the hosting NavigationActivity's container to
 * another screen. It also handles the toolbar menu actions, including message and
 * today's-notification badges. onCreateView inflates and binds the layout, then onActivityCreated
 * makes the action bar transparent and reads the stored user record to show or hide the
 * incomplete-profile banner. onPrepareOptionsMenu inflates the menu, captures the badge views and
 * calls setupBadge, and onResume reloads the user record and refreshes the badges. The QR action
 * opens the scanner only once camera permission is granted, either already or through
 * onRequestPermissionsResult.
 */
package com.pelrifen.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.activities.ProfileActivity;

import timber.log.Timber;

public class DashboardFragment extends BaseMyAppFragment {

    /**
     * Request code passed to requestPermissions for the camera and matched again in
     * onRequestPermissionsResult, so both places depend on this one value.
     */
    public final int CAMERA_PERMISSION_REQUEST_CODE = 1001;
    /**
     * Badge text views found inside the menu action views in onPrepareOptionsMenu; they stay null
     * until the menu has been prepared, which is why setupBadge checks each one before use.
     */
    public CustomTextView textCartItemCount, todayNotificationItemCount;
    /**
     * Bell icon inside the today-notification action view; setupBadge replaces its layout params
     * when the today count is hidden.
     */
    public AppCompatImageView todayNotificationItemImage;
    public int mCartItemCount = 20;
    /**
     * User record read from the activity's preference store under "key_user_data"; init and
     * onResume reload it, and setupBadge reads both counts from it.
     */
    public UserDetails userDetails;
    @BindView(R.id.ll_book_service_dashboard)
    public LinearLayout llBookServiceDashboard;
    @BindView(R.id.ll_group_activities_dashboard)
    public LinearLayout llGroupActivitiesDashboard;
    @BindView(R.id.ll_courses_dashboard)
    public LinearLayout llCoursesDashboard;
    @BindView(R.id.ll_programs_dashboard)
    public LinearLayout llProgramsDashboard;
    @BindView(R.id.ll_whats_happening)
    public LinearLayout llWhatsHappening;
    @BindView(R.id.ll_enquiry_dashboard)
    public LinearLayout llEnquiryDashboard;
    @BindView(R.id.ll_calendar_dashboard)
    public LinearLayout llCalendarDashboard;
    @BindView(R.id.ll_contacts)
    public LinearLayout llContacts;
    @BindView(R.id.ll_groups)
    public LinearLayout llGroups;
    @BindView(R.id.ll_health_wellbeing_dashboard)
    public LinearLayout llHealthWellbeingDashboard;
    /**
     * Banner visible only while the stored user's profile is incomplete; tapping it opens
     * ProfileActivity through onClick.
     */
    @BindView(R.id.ll_profile_missing)
    public LinearLayout llProfileMissing;

    /**
     * Dereferences llProfileMissing and the loaded record, so it must run after onCreateView has
     * bound the views; onActivityCreated is where that ordering holds.
     */
    private void init() {
        userDetails = ((NavigationActivity) getActivity()).mPrefUtils.getObject("key_user_data", UserDetails.class);

        if (userDetails.isProfileIncomplete()) {
            llProfileMissing.setVisibility(View.VISIBLE);
        } else {
            llProfileMissing.setVisibility(View.GONE);
        }
    }

    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    /**
     * Each badge is skipped entirely while its view is still null. A null user or a count of zero
     * or less hides the count view. For example, a message count of 3 sets the mail badge text to
     * "3", while a count of 0 sets it to GONE.
     */
    private void setupBadge() {
        if (textCartItemCount != null) {
            if (userDetails != null && userDetails.getMessageCount() > 0) {
                textCartItemCount.setText(String.valueOf(userDetails.getMessageCount()));
            } else {
                textCartItemCount.setVisibility(View.GONE);
            }
        }

        if (todayNotificationItemCount != null) {
            if (userDetails != null && userDetails.getTodayNfCount() > 0) {
                todayNotificationItemCount.setText(String.valueOf(userDetails.getTodayNfCount()));
            } else {
                // No badge: hide the count and center the bell icon
                todayNotificationItemCount.setVisibility(View.GONE);
                // These fresh FrameLayout params use WRAP_CONTENT and zero margins, which replaces
                // any margins or gravity the icon had from its menu layout; the cast-free
                // assignment assumes the icon's parent is a FrameLayout.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 0);
                params.gravity = Gravity.CENTER;
                todayNotificationItemImage.setLayoutParams(params);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((NavigationActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), android.R.color.transparent)));
        // init runs after super and after onCreateView's bind, so llProfileMissing is already set
        // when init touches it.
        init();
    }

    /**
     * Clicks on all eleven listed ids arrive here. Each tile case stores one number under both
     * drawer preference keys, replaces the fragment in flContainerFragment with the flag false,
     * and sets the toolbar title. For example, tapping ll_courses_dashboard stores 9 twice, shows
     * CoursesFragment and titles the screen "Resources".
     */
    @OnClick({R.id.ll_book_service_dashboard, R.id.ll_calendar_dashboard, R.id.ll_contacts, R.id.ll_courses_dashboard, R.id.ll_programs_dashboard, R.id.ll_enquiry_dashboard, R.id.ll_groups, R.id.ll_health_wellbeing_dashboard, R.id.ll_whats_happening, R.id.ll_profile_missing, R.id.ll_donation})
    public void onClick(View view) {
        // Each destination uses its own integer from 1 (calendar) to 10 (donation), and the same
        // value goes under both keys, so a new tile needs a distinct number written to both.
        switch (view.getId()) {
            case R.id.ll_book_service_dashboard:
                ((NavigationActivity) getActivity()).mPrefUtils.setInteger("key_drawer_selected_position", 2);
                ((NavigationActivity) getActivity()).mPrefUtils.setInteger("key_drawer_selected_value", 2);
                ((NavigationActivity) getActivity()).replaceFragment(new BookServiceFragment(), R.id.flContainerFragment, false);
                ((NavigationActivity) getActivity()).setToolbarTitle("Book a Service");
                break;
            case R.id.ll_calendar_dashboard:
                ((NavigationActivity) getActivity()).mPrefUtils.setInteger("key_drawer_selected_position", 1);
                ((NavigationActivity) getActivity()).mPrefUtils.setInteger("key_drawer_selected_value", 1);
                ((NavigationActivity) getActivity()).replaceFragment(new MyCalendarNewFragment(), R.id.flContainerFragment, false);
                ((NavigationActivity) getActivity()).setToolbarTitle("My Calendar");
                break;
            case R.id.ll_contacts:
                ((NavigationActivity) getActivity()).mPrefUtils.setInteger("key_drawer_selected_position", 6);
                ((NavigationActivity) getActivity()).mPrefUtils.setInteger("key_drawer_selected_value", 6);
                ((NavigationActivity) getActivity()).replaceFragment(new EcareContactsFragment(), R.id.flContainerFragment, false);
                ((NavigationActivity) getActivity()).setToolbarTitle("Contacts");
                break;
            case R.id.ll_courses_dashboard:
                ((NavigationActivity) getActivity()).mPrefUtils.setInteger("key_drawer_selected_position", 9);
                ((NavigationActivity) getActivity()).mPrefUtils.setInteger("key_drawer_selected_value", 9);
                ((NavigationActivity) getActivity()).replaceFragment(new CoursesFragment(), R.id.flContainerFragment, false);
                ((NavigationActivity) getActivity()).setToolbarTitle("Resources");
                break;

            case R.id.ll_programs_dashboard:
                ((NavigationActivity) getActivity()).mPrefUtils.setInteger("key_drawer_selected_position", 8);
                ((NavigationActivity) getActivity()).mPrefUtils.setInteger("key_drawer_selected_value", 8);
                ((NavigationActivity) getActivity()).replaceFragment(new ProgramsFragment(), R.id.flContainerFragment, false);
                ((NavigationActivity) getActivity()).setToolbarTitle("Programs");
                break;

            case R.id.ll_enquiry_dashboard:
                ((NavigationActivity) getActivity()).mPrefUtils.setInteger("key_drawer_selected_position", 3);
                ((NavigationActivity) getActivity()).mPrefUtils.setInteger("key_drawer_selected_value", 3);
                ((NavigationActivity) getActivity()).replaceFragment(new EnquiryFragment(), R.id.flContainerFragment, false);
                ((NavigationActivity) getActivity()).setToolbarTitle("Enquiry / Support");
                break;

            case R.id.ll_groups:
                ((NavigationActivity) getActivity()).mPrefUtils.setInteger("key_drawer_selected_position", 7);
                ((NavigationActivity) getActivity()).mPrefUtils.setInteger("key_drawer_selected_value", 7);
                ((NavigationActivity) getActivity()).replaceFragment(new GroupsParentFragment(), R.id.flContainerFragment, false);
                ((NavigationActivity) getActivity()).setToolbarTitle("Groups");
                break;
            case R.id.ll_health_wellbeing_dashboard:
                ((NavigationActivity) getActivity()).mPrefUtils.setInteger("key_drawer_selected_position", 4);
                ((NavigationActivity) getActivity()).mPrefUtils.setInteger("key_drawer_selected_value", 4);
                ((NavigationActivity) getActivity()).replaceFragment(new MyHealthFragment(), R.id.flContainerFragment, false);
                ((NavigationActivity) getActivity()).setToolbarTitle("My Health & Wellbeing");
                break;
            case R.id.ll_whats_happening:
                ((NavigationActivity) getActivity()).mPrefUtils.setInteger("key_drawer_selected_position", 5);
                ((NavigationActivity) getActivity()).mPrefUtils.setInteger("key_drawer_selected_value", 5);
                ((NavigationActivity) getActivity()).replaceFragment(new DailyDigestFragment(), R.id.flContainerFragment, false);
                ((NavigationActivity) getActivity()).setToolbarTitle("What's Happening");
                break;
            // The only case that starts a separate activity instead of replacing a fragment, and
            // the only one that writes no drawer keys.
            case R.id.ll_profile_missing:
                startActivity(new Intent(getActivity(), ProfileActivity.class));
                break;
            // ll_donation has no bound field in this class; it is reachable only as a click
            // target.
            case R.id.ll_donation:
                ((NavigationActivity) getActivity()).mPrefUtils.setInteger("key_drawer_selected_position", 10);
                ((NavigationActivity) getActivity()).mPrefUtils.setInteger("key_drawer_selected_value", 10);
                ((NavigationActivity) getActivity()).replaceFragment(new DonationFragment(), R.id.flContainerFragment, false);
                ((NavigationActivity) getActivity()).setToolbarTitle("Make a Donation");
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // Without this flag the framework would not call onPrepareOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);
        // Binding fills the @BindView fields and routes the @OnClick ids to onClick; the fields
        // are usable only after this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Taps on the mail and bell action views also reach this method, through the listeners set in
     * onPrepareOptionsMenu. The four handled ids return true, and any other item falls through to
     * super.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_mail:
                Timber.e("Mail clicked");
                Fragment fragment = new InboxFragment();
                Bundle args = new Bundle();
                // The inbox is given "coming_from" = "FromPush" in its arguments, even though it
                // is opened here from the menu.
                args.putString("coming_from", "FromPush");
                fragment.setArguments(args);
                ((NavigationActivity) getActivity()).replaceFragment(fragment, R.id.flContainerFragment, false);
                ((NavigationActivity) getActivity()).setToolbarTitle("Inbox");
                return true;
            case R.id.action_bell:
                Timber.e("Today's Notification clicked");
                Fragment fragments = new TodaySNotificationsFragment();
                ((NavigationActivity) getActivity()).replaceFragment(fragments, R.id.flContainerFragment, false);
                ((NavigationActivity) getActivity()).setToolbarTitle("Today's Notifications");
                return true;
            case R.id.action_invite:
                Timber.e("Invite clicked");
                Fragment frag = new InviteFragment();
                ((NavigationActivity) getActivity()).replaceFragment(frag, R.id.flContainerFragment, false);
                ((NavigationActivity) getActivity()).setToolbarTitle("Invite");
                return true;
            case R.id.action_qr:
                // The scanner opens immediately only when the camera permission is already
                // granted. Otherwise the answer arrives later in onRequestPermissionsResult under
                // CAMERA_PERMISSION_REQUEST_CODE.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    QrScannerFragment qrFragment = new QrScannerFragment();
                    ((NavigationActivity) getActivity()).replaceFragment(qrFragment, R.id.flContainerFragment, false);
                    ((NavigationActivity) getActivity()).setToolbarTitle("Scan");
                } else {
                    // The fragment's own requestPermissions is used so the result is delivered to
                    // this fragment's onRequestPermissionsResult.
                    requestPermissions(new String[]{Manifest.permission.CAMERA},
                            CAMERA_PERMISSION_REQUEST_CODE);
                }
                // True is returned in both branches, so the menu event counts as handled even
                // while the permission request is pending.
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // This method runs every time the menu is prepared, so clearing first keeps the dashboard
        // items from being added again on each pass.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.dashboard, menu);

        final MenuItem menuItem = menu.findItem(R.id.action_mail);
        final MenuItem todayNotificationMenu = menu.findItem(R.id.action_bell);

        // The mail and bell items must supply action views; findViewById is then called on them
        // without a null check.
        View actionView = MenuItemCompat.getActionView(menuItem);
        View actionTodayNotificationView = MenuItemCompat.getActionView(todayNotificationMenu);

        textCartItemCount = (CustomTextView) actionView.findViewById(R.id.tv_notification_count);
        todayNotificationItemCount = (CustomTextView) actionTodayNotificationView.findViewById(R.id.tv_today_notification_count);
        todayNotificationItemImage = (AppCompatImageView) actionTodayNotificationView.findViewById(R.id.iv_today_notification_image);

        // Badges are refreshed on each menu preparation, using whatever userDetails was loaded
        // last.
        setupBadge();

        // Taps on a custom action view do not reach onOptionsItemSelected on their own, so each
        // listener calls it with the matching item.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(menuItem);
            }
        });

        actionTodayNotificationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(todayNotificationMenu);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored. An empty or denied result opens nothing, so
        // the dashboard stays shown.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            // Received permission result for camera permission.
            // Check if the only required permission has been granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                QrScannerFragment qrFragment = new QrScannerFragment();
                ((NavigationActivity) getActivity()).replaceFragment(qrFragment, R.id.flContainerFragment, false);
                ((NavigationActivity) getActivity()).setToolbarTitle("Scan");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((NavigationActivity) getActivity()).setToolbarTitle("Dashboard");
        // Reloading here picks up counts stored while another screen was showing, and setupBadge
        // then updates whichever badge views exist.
        userDetails = ((NavigationActivity) getActivity()).mPrefUtils.getObject("key_user_data", UserDetails.class);
        setupBadge();
    }
}
