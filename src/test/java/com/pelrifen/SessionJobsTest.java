/*
 * Tests cover starting the app, logging in, registering the device token and logging out, as well
 * as the drawer and dashboard leading to their screens. splash signs in, launches the splash and
 * moves its clock past the delay, and navigation takes the activity the splash started. State is
 * read back from the app's stored user and from the server's user records. assertScreen checks the
 * shown fragment's class and the toolbar title together. SCREENS lists fragments in drawer row
 * order, and the dashboard tiles map to entries 1 onward.
 */
package com.pelrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.library.General;
import com.library.api.response.base.user.UserDetails;
import com.library.util.preference.PrefUtils;
import com.pelrifen.activities.LoginActivity;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.activities.ProfileActivity;
import com.pelrifen.activities.SplashActivity;
import com.pelrifen.adapter.NavigationAdapter;
import com.pelrifen.fragment.BookServiceFragment;
import com.pelrifen.fragment.CoursesFragment;
import com.pelrifen.fragment.DailyDigestFragment;
import com.pelrifen.fragment.DashboardFragment;
import com.pelrifen.fragment.DonationFragment;
import com.pelrifen.fragment.EcareContactsFragment;
import com.pelrifen.fragment.EnquiryFragment;
import com.pelrifen.fragment.GroupsParentFragment;
import com.pelrifen.fragment.InboxFragment;
import com.pelrifen.fragment.InviteFragment;
import com.pelrifen.fragment.MyCalendarNewFragment;
import com.pelrifen.fragment.MyHealthFragment;
import com.pelrifen.fragment.NavigationFragment;
import com.pelrifen.fragment.ProgramsFragment;
import com.pelrifen.fragment.QrScannerFragment;
import com.pelrifen.fragment.TodaySNotificationsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The session jobs (start, log in, device token, log out) and the drawer and dashboard, from the screens a user starts them on. */
public class SessionJobsTest extends AppTest {

    /**
     * Index i is drawer row i; entry 0 is the dashboard, and dashboard tile i opens entry i + 1.
     */
    private static final Class<?>[] SCREENS = {DashboardFragment.class, MyCalendarNewFragment.class,
            BookServiceFragment.class, EnquiryFragment.class, MyHealthFragment.class, DailyDigestFragment.class,
            EcareContactsFragment.class, GroupsParentFragment.class, ProgramsFragment.class, CoursesFragment.class,
            DonationFragment.class};

    /**
     * Preferences come from the app component, the same store the app writes.
     */
    private static PrefUtils prefs() {
        return General.getInstance().getAppComponent().providePrefUtils();
    }

    /**
     * The user saved under key_user_data; the tests expect null once no one is signed in.
     */
    private static UserDetails stored() {
        return prefs().getObject("key_user_data", UserDetails.class);
    }

    /** Launches the splash as the launcher does and lets its 3 s and the userdetails call run. */
    private static SplashActivity splash(long registrationId) {
        // Advancing 3000 ms passes the splash delay, and the wait then ends on either a started
        // activity or a dialog, which is what the update case shows.
        signIn(registrationId);
        SplashActivity splash = launch(SplashActivity.class);
        advance(3000);
        waitFor("the splash to move on", () -> shadowOf(splash).peekNextStartedActivity() != null
                || ShadowDialog.getLatestDialog() != null);
        return splash;
    }

    private static NavigationActivity navigation(long registrationId) {
        return next(splash(registrationId), NavigationActivity.class);
    }

    /**
     * The drawer is found by its fragment tag after the toolbar button opens it.
     */
    private static NavigationFragment openDrawer(NavigationActivity nav) {
        click(nav, R.id.toolbar_ivNavigation);
        return (NavigationFragment) nav.getSupportFragmentManager().findFragmentByTag("Navigation");
    }

    private static void assertScreen(NavigationActivity nav, Class<?> type, String title) {
        Fragment current = nav.getCurrentFragment();
        // A missing fragment compares as null, and the title doubles as the failure message.
        assertEquals(title, type, current == null ? null : current.getClass());
        assertEquals(title, nav.tvTitle.getText().toString());
    }

    @Test
    public void resumeOpensTheDashboardWithTheRefreshedUser() {
        NavigationActivity nav = navigation(101);
        assertScreen(nav, DashboardFragment.class, "Dashboard");
        NavigationFragment drawer = openDrawer(nav);
        // The drawer and the stored user both carry the name refreshed from the server.
        assertEquals("Alice Brown", drawer.tvUserName.getText().toString());
        assertEquals("Harbour Care", drawer.tvOrganization.getText().toString());
        assertEquals("Alice Brown", stored().getDisplayName());
    }

    @Test
    public void aNewerAppVersionBlocksWithTheUpdateDialog() {
        // A server version of 2 makes the splash block with the update dialog; the finally block
        // puts back 1, so a failed check does not leave the raised version in the shared state.
        server.state().addProperty("android_version", 2);
        try {
            SplashActivity splash = splash(101);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(splash.getString(R.string.alert_update_app),
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            // While the dialog blocks, nothing is started.
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            server.state().addProperty("android_version", 1);
        }
    }

    @Test
    public void logInOpensNavigationAndKeepsTheUser() {
        LoginActivity login = launch(LoginActivity.class);
        login.edEmail.setText("john.smith@example.org");
        login.edPassword.setText("smith123");
        click(login, R.id.btn_signin);
        waitFor("login", () -> shadowOf(login).peekNextStartedActivity() != null);
        NavigationActivity nav = next(login, NavigationActivity.class);
        assertScreen(nav, DashboardFragment.class, "Dashboard");
        // Logging in stores the second user, registration 102, and the server keeps this device's
        // token for that user.
        assertEquals(102, stored().getRegistrationId());
        assertEquals("John Smith", stored().getDisplayName());
        assertEquals(nav.deviceToken(), user(102).get("device_registration_id").getAsString());
    }

    @Test
    public void wrongOrEmptyPasswordStaysOnLogin() {
        LoginActivity login = launch(LoginActivity.class);
        login.edEmail.setText("alice@example.org");
        login.edPassword.setText("wrong");
        click(login, R.id.btn_signin);
        // A wrong password clears only the password field and keeps the email.
        waitFor("the server's answer", () -> "Invalid username or password.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", login.edPassword.getText().toString());
        assertEquals("alice@example.org", login.edEmail.getText().toString());

        // With the password now empty, the app toasts locally and sends nothing.
        click(login, R.id.btn_signin);
        assertEquals(login.getString(R.string.error_login_please_enter_password), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // No user is stored after either failure.
        assertNull(stored());
    }

    @Test
    public void logInThroughAFailingGatewayShowsTheFailure() throws Exception {
        // A 502 with an HTML body shows the generic api_failure toast.
        MockWebServer gateway = gateway("login", new MockResponse().setResponseCode(502).setBody("<html><body>Bad Gateway</body></html>"));
        LoginActivity login = launch(LoginActivity.class);
        login.edEmail.setText("alice@example.org");
        login.edPassword.setText("alice123");
        click(login, R.id.btn_signin);
        waitFor("the failure", () -> login.getString(R.string.api_failure).equals(ShadowToast.getTextOfLatestToast()));

        ShadowToast.reset();
        // A broken status line fails again; the server sees 3 requests: the 502, then this call
        // and its one retry.
        gatewayAnswers(new MockResponse().setStatus("HTTP/1.1 BAD"));
        click(login, R.id.btn_signin);
        waitFor("the failure", () -> ShadowToast.getTextOfLatestToast() != null);
        advance(1000);
        assertEquals("the 502, then the call and its one retry", 3, gateway.getRequestCount());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void navigationRegistersTheDeviceToken() {
        // User 106 starts without a token, and navigation syncs it and sets the sync flag.
        assertFalse(user(106).has("device_registration_id"));
        NavigationActivity nav = navigation(106);
        waitFor("the token sync", () -> prefs().getBoolean("key_is_fcm_token_sync"));
        assertEquals(nav.deviceToken(), user(106).get("device_registration_id").getAsString());
    }

    @Test
    public void drawerRowsOpenTheirScreens() {
        NavigationActivity nav = navigation(101);
        for (int i = 0; i < SCREENS.length; i++) {
            // The drawer is opened again each round because a row tap closes it.
            NavigationFragment drawer = openDrawer(nav);
            RecyclerView.ViewHolder row = drawer.rvNavigation.findViewHolderForAdapterPosition(i);
            // The row's own label must match the toolbar title of the screen it opens.
            String label = ((NavigationAdapter.NavigationViewHolder) row).tvName.getText().toString();
            row.itemView.findViewById(R.id.ll_parent).performClick();
            idle();
            assertScreen(nav, SCREENS[i], label);
        }
        click(nav, R.id.toolbar_ivNavigation);
        // The mail button in the drawer header opens the inbox.
        click(nav, R.id.ll_mail_drawer);
        assertScreen(nav, InboxFragment.class, "Inbox");
    }

    @Test
    public void dashboardTilesAndActionsOpenTheirScreens() {
        NavigationActivity nav = navigation(103);
        // For example, tile 0 (calendar) must open SCREENS[1] with titles[1]; titles come from
        // array_navigation in the same order.
        int[] tiles = {R.id.ll_calendar_dashboard, R.id.ll_book_service_dashboard, R.id.ll_enquiry_dashboard,
                R.id.ll_health_wellbeing_dashboard, R.id.ll_whats_happening, R.id.ll_contacts, R.id.ll_groups,
                R.id.ll_programs_dashboard, R.id.ll_courses_dashboard, R.id.ll_donation};
        String[] titles = nav.getResources().getStringArray(R.array.array_navigation);
        for (int i = 0; i < tiles.length; i++) {
            click(nav, tiles[i]);
            assertScreen(nav, SCREENS[i + 1], titles[i + 1]);
            // Back from each tile's screen returns to the dashboard before the next tile.
            nav.onBackPressed();
            idle();
            assertScreen(nav, DashboardFragment.class, "Dashboard");
        }
        // Camera is granted so that the scan action opens the scanner without a permission prompt.
        shadowOf(General.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        int[] actions = {R.id.action_mail, R.id.action_bell, R.id.action_invite, R.id.action_qr};
        Class<?>[] screens = {InboxFragment.class, TodaySNotificationsFragment.class, InviteFragment.class, QrScannerFragment.class};
        String[] names = {"Inbox", "Today's Notifications", "Invite", "Scan"};
        for (int i = 0; i < actions.length; i++) {
            Menu menu = nav.toolbar.getMenu();
            MenuItem item = menu.findItem(actions[i]);
            // Items that have an action view must be clicked through that view; the others go
            // through performIdentifierAction.
            if (item.getActionView() != null) item.getActionView().performClick();
            else menu.performIdentifierAction(actions[i], 0);
            idle();
            assertScreen(nav, screens[i], names[i]);
            nav.onBackPressed();
            idle();
        }
        // The missing-profile prompt opens the profile screen.
        click(nav, R.id.ll_profile_missing);
        assertNotNull(next(nav, ProfileActivity.class));
    }

    @Test
    public void logOutAsksThenSignsOut() {
        NavigationActivity nav = navigation(101);
        // The token sync is awaited first so that removing the token on logout can be seen on the
        // server.
        waitFor("the token sync", () -> prefs().getBoolean("key_is_fcm_token_sync"));
        openDrawer(nav);
        click(nav, R.id.ll_logout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling keeps the stored user and leaves navigation running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNotNull(stored());
        assertFalse(nav.isFinishing());

        openDrawer(nav);
        click(nav, R.id.ll_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("logout", () -> nav.isFinishing());
        assertNotNull(next(nav, LoginActivity.class));
        assertNull(stored());
        assertFalse(user(101).has("device_registration_id"));
    }
}
