/*
 * Drives the account screens end to end under Robolectric. Each test clicks views and types into
 * fields, and runs the main looper with AppTest's idle, waitFor and advance. It then checks both
 * what the screen shows (toasts, alerts, texts) and what the server stored. Screens opened by
 * startActivity are brought up with next, and results of screens started for a result are fed back
 * with receiveResult. Two content providers answer the resolver in place of the device's gallery
 * documents and contacts. AppTest starts the server once per class, so all these tests share it.
 */
package com.pelrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.RadioButton;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.library.General;
import com.library.api.response.base.user.UserDetails;
import com.pelrifen.activities.ContactSearchActivity;
import com.pelrifen.activities.ForgotPasswordActivity;
import com.pelrifen.activities.InviteContactsActivity;
import com.pelrifen.activities.LoginActivity;
import com.pelrifen.activities.MapActivity;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.activities.ProfileActivity;
import com.pelrifen.activities.RegisterOneActivity;
import com.pelrifen.activities.RegisterTwoActivity;
import com.pelrifen.fragment.DashboardFragment;
import com.pelrifen.fragment.InviteFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register, reset a password, edit the profile with a photo, invite a contact. */
public class AccountJobsTest extends AppTest {

    /**
     * Sets the EditText's text directly, without key events and without idling the looper; callers
     * follow it with click, which idles.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The message of the alert the screen shows next (the loader is a ProgressDialog). */
    static String alert() {
        // The wait skips a ProgressDialog because the loader shown during an API call is itself
        // the latest dialog until the answer arrives; stopping early would read the loader instead
        // of the alert.
        waitFor("an alert", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        // Reads the platform message view; a dialog without android.R.id.message would make
        // getText throw a NullPointerException here.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Works for EditText fields as well, since EditText is a TextView.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the latest toast of the test, so it reflects the last action only when that action
     * showed a toast.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Login, Register, the code, then the username chosen in the dialog, password and terms; the Dashboard opens. */
    @Test
    public void registerWithCode() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterOneActivity one = next(login, RegisterOneActivity.class);
        type(one, R.id.edt_code, "WELCOME107");
        click(one, R.id.btn_next);
        // The first step sends the code to the server and finishes itself once the answer comes.
        // Waiting for isFinishing makes sure RegisterTwoActivity has been started before next
        // reads the intent.
        waitFor("step two", one::isFinishing);
        RegisterTwoActivity two = next(one, RegisterTwoActivity.class);
        // The latest dialog is the username chooser shown when step two opens; it offers the
        // invitation's email and mobile.
        Dialog choose = ShadowDialog.getLatestDialog();
        assertEquals("ben@example.org", ((RadioButton) choose.findViewById(R.id.rb_email)).getText().toString());
        ((RadioButton) choose.findViewById(R.id.rb_mobile)).setChecked(true);
        choose.findViewById(R.id.tv_continue).performClick();
        // Choosing the mobile puts the invited mobile into the username field, while the email
        // field still holds the email.
        assertEquals("+61412000107", text(two, R.id.edt_username));
        assertEquals("ben@example.org", text(two, R.id.edt_email));
        type(two, R.id.ed_password, "ben12345");
        // Registering before the terms box is ticked must be refused with the terms toast; the
        // second attempt, after the tick, goes through.
        click(two, R.id.btn_register);
        assertEquals(two.getString(R.string.validation_accept_terms_and_conditions), toast());
        click(two, R.id.cb_terms_condition);
        click(two, R.id.btn_register);
        assertEquals("Your registration is complete. Welcome, Ben Green!", alert());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor("dashboard", () -> two.isFinishing());
        NavigationActivity nav = next(two, NavigationActivity.class);
        assertTrue(nav.getCurrentFragment() instanceof DashboardFragment);
        // The server saved the chosen mobile as user 107's user_name.
        assertEquals("+61412000107", user(107).get("user_name").getAsString());
    }

    /** Register's checks: an empty code, an unknown code (code 111). */
    @Test
    public void registerCodeChecks() {
        RegisterOneActivity one = launch(RegisterOneActivity.class);
        // An empty code is refused with a string-resource toast that is already there after
        // click's idle, so no wait is needed.
        click(one, R.id.btn_next);
        assertEquals(one.getString(R.string.error_register_please_enter_code), toast());
        type(one, R.id.edt_code, "NOPE");
        click(one, R.id.btn_next);
        // An unknown code gets the server's own message, which arrives after a background call,
        // hence the wait.
        waitFor("code 111", () -> "Invalid or already used invitation code.".equals(toast()));
        // After the refusal the code field is cleared.
        assertEquals("", text(one, R.id.edt_code));
    }

    /** Login, Forgot password, an email: the server's message shows and the reset is kept. */
    @Test
    public void forgotPassword() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_forgot_password);
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        // An empty email is refused with the email toast before anything is sent.
        click(forgot, R.id.btn_submit);
        assertEquals(forgot.getString(R.string.error_login_please_enter_email), toast());
        type(forgot, R.id.ed_email, "alice@example.org");
        click(forgot, R.id.btn_submit);
        assertEquals("Password reset instructions have been sent to alice@example.org.", alert());
        // The server kept the reset request for registration id 101, the seeded user with that
        // email.
        assertEquals(101, server.state().getAsJsonArray("password_resets").get(0).getAsJsonObject().get("registration_id").getAsInt());
        // Two seconds of looper time run the screen's delayed step, after which it has finished
        // itself.
        advance(2000);
        assertTrue(forgot.isFinishing());
    }

    /** The drawer header opens the profile; the saved address's map, a picked address and its map, a gallery photo and an edit; the edit shows on the next open and in the header. */
    @Test
    public void editProfileWithPhoto() {
        // The stored user must exist before the launch so NavigationActivity starts signed in as
        // user 101.
        signIn(101);
        NavigationActivity nav = launch(NavigationActivity.class);
        click(nav, R.id.toolbar_ivNavigation);
        click(nav, R.id.ll_edit_profile);
        ProfileActivity profile = next(nav, ProfileActivity.class);
        // The form fills in only after its API calls answer. Both the first name and the five
        // country codes must be loaded before the spinner selection can be checked.
        waitFor("profile", () -> "Alice".equals(text(profile, R.id.ed_first_name)) && profile.mCountryCodeList.size() == 5);
        // The mobile is shown without its country code, which is selected separately in the
        // spinner as +61.
        assertEquals("412000101", text(profile, R.id.ed_mobile));
        assertEquals("+61", profile.spinnerCountryCode.getSelectedItem());
        // latLng for the saved address is set asynchronously, and the map button is checked only
        // after it is set.
        waitFor("the saved address's location", () -> profile.latLng != null);
        click(profile, R.id.img_map);
        // MapActivity shows the location as text; -33.8787,151.1968 is where the saved address
        // lies.
        assertTrue(texts(next(profile, MapActivity.class)).contains("-33.8787,151.1968"));

        // Tapping the address starts a picker for a result. The test hands back name, address and
        // LatLng extras, and the next map must then show -33.86,151.21.
        click(profile, R.id.ed_address);
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("name", "Opera House").putExtra("address", "Bennelong Point, Sydney NSW").putExtra("latLng", new LatLng(-33.86, 151.21)));
        click(profile, R.id.img_map);
        assertTrue(texts(next(profile, MapActivity.class)).contains("-33.86,151.21"));

        // With both storage permissions granted, choosing a photo goes to the picker without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers a default activity for an ACTION_OPEN_DOCUMENT image intent, so that the
        // profile screen's photo intent resolves to one.
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "com.android.documentsui";
        picker.activityInfo.name = "Picker";
        picker.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        picker.activityInfo.applicationInfo.packageName = "com.android.documentsui";
        picker.isDefault = true;
        shadowOf(profile.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE).setType("image/*"), picker);
        // The Gallery provider under this URI's authority answers only the MIME type; the bytes
        // come from the input stream supplier registered next, a new stream on each open.
        Uri photo = Uri.parse("content://com.android.providers.media.documents/document/beach.jpg");
        Robolectric.setupContentProvider(Gallery.class, photo.getAuthority());
        shadowOf(profile.getContentResolver()).registerInputStreamSupplier(photo, () -> new java.io.ByteArrayInputStream(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3}));
        // The edit row shows an alert; its negative button starts the document picker, and the
        // idle lets that start be recorded before it is read.
        click(profile, R.id.ll_edit_profile);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Returns the picked photo's URI; the screen uploads it and the server then sets
        // photo_url.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo));
        waitFor("photo", () -> !user(101).get("photo_url").getAsString().isEmpty());
        String url = user(101).get("photo_url").getAsString();
        // The url is captured once it is non-empty, and the stored UserDetails must then reach the
        // same value. This shows the screen also saved the upload's answer locally.
        waitFor("photo stored", () -> url.equals(stored().getPhotoUrl()));

        type(profile, R.id.ed_last_name, "Grey");
        // Saves through the menu item directly, without going through a toolbar view.
        profile.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        // The save sends the whole form: the new last name, the address picked above and the
        // unchanged mobile.
        assertEquals(profile.getString(R.string.alert_your_profile_updated), alert());
        assertEquals("Grey", user(101).get("last_name").getAsString());
        assertEquals("Bennelong Point, Sydney NSW", user(101).get("address").getAsString());
        assertEquals("412000101", user(101).get("mobile").getAsString());
        advance(2000);
        assertTrue(profile.isFinishing());

        // Back on the navigation screen, the drawer header shows the new full name, and the stored
        // photo url is unchanged by the save.
        click(nav, R.id.toolbar_ivNavigation);
        assertEquals("Alice Grey", text(nav, R.id.tv_user_name));
        assertEquals(url, stored().getPhotoUrl());
        // The profile picture area is a second way into ProfileActivity; the reopened form must
        // show the saved last name.
        click(nav, R.id.ll_profile_pic_parent);
        ProfileActivity again = next(nav, ProfileActivity.class);
        waitFor("reopened", () -> "Grey".equals(text(again, R.id.ed_last_name)));
    }

    /** The same from the dashboard banner of an incomplete profile (after the start refreshed the user); an empty first name is refused. */
    @Test
    public void profileFromBanner() {
        // NavigationActivity is launched with the intent SplashActivity opened it with, after
        // SplashActivity refreshed user 103's stored details. That user's profile is incomplete,
        // so the banner is visible.
        NavigationActivity nav = launch(startSignedIn(103), NavigationActivity.class);
        assertEquals(View.VISIBLE, nav.findViewById(R.id.ll_profile_missing).getVisibility());
        click(nav, R.id.ll_profile_missing);
        ProfileActivity profile = next(nav, ProfileActivity.class);
        waitFor("profile", () -> "Carol".equals(text(profile, R.id.ed_first_name)) && profile.mCountryCodeList.size() == 5);
        // Clearing the first name must make the save refuse with the first-name toast.
        type(profile, R.id.ed_first_name, "");
        profile.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        assertEquals(profile.getString(R.string.error_login_please_enter_first_name), toast());
    }

    /**
     * The user as the app keeps it in preferences, under the same key signIn writes.
     */
    private static UserDetails stored() {
        return General.getInstance().getAppComponent().providePrefUtils().getObject("key_user_data", UserDetails.class);
    }

    /** The gallery's documents provider, which answers a photo's type (its bytes are registered with the resolver). */
    public static class Gallery extends ContentProvider {
        /**
         * The resolver reports this type for the photo. query returns null, so the provider offers
         * no columns such as a display name.
         */
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The dashboard's Invite action sends the invite; the invited person is then in the contacts. */
    @Test
    public void inviteFromDashboard() {
        signIn(101);
        NavigationActivity nav = launch(NavigationActivity.class);
        // Fires the Invite menu item through onMenuItemSelected; the idle lets the fragment change
        // commit before the check.
        nav.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_invite));
        idle();
        assertTrue(nav.getCurrentFragment() instanceof InviteFragment);
        // An empty form is refused with the name toast.
        click(nav, R.id.tv_invite);
        assertEquals("Please enter name.", toast());
        type(nav, R.id.ed_name, "Dora Finch");
        type(nav, R.id.ed_email, "dora@example.org");
        click(nav, R.id.tv_invite);
        // The invite is answered on a background thread; after success the form is cleared.
        waitFor("invite", () -> "An invitation has been sent to Dora Finch.".equals(toast()));
        assertEquals("", text(nav, R.id.ed_name));
        // Sending the invite created a server user for the email, of type Individuals.
        JsonObject dora = server.find("users", "email", "dora@example.org");
        assertEquals("Individuals", dora.get("user_type").getAsString());
        // Fragment index 6 lists the contacts; the invited person appears there with the " - I"
        // suffix.
        nav.replaceFragment(6, null);
        waitFor("contacts", () -> texts(nav).contains("Dora Finch - I"));
    }

    /** The device's phone book, as the contacts provider answers ContactSearchActivity. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Answers by URI and ignores the selection arguments, so every contact id gets the same
         * phones and email. The Contacts table gets two contacts, both flagged as having a number.
         * The phone table gets two numbers, and any other URI, such as the email lookup, gets one
         * email.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c;
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.Contacts.PHOTO_THUMBNAIL_URI, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                c.addRow(new Object[]{1, "Evan Stone", null, "1"});
                c.addRow(new Object[]{2, null, null, "1"}); // a number saved without a name
            } else if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
                c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                c.addRow(new Object[]{"412000555"});
                c.addRow(new Object[]{""}); // his last phone entry is empty
            } else {
                c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Email.DATA});
                c.addRow(new Object[]{"evan@example.org"});
            }
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The same from Contacts: a coordinator's invite menu, country codes, a phone-book contact picked in ContactSearchActivity beside one saved without a name. */
    @Test
    public void inviteFromContacts() {
        // User 103 is signed in because this flow needs a coordinator, whose Contacts screen has
        // the invite menu.
        signIn(103);
        // PhoneBook is registered under the contacts authority so that ContactSearchActivity's
        // queries reach it. READ_CONTACTS is granted so no permission prompt is shown.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        NavigationActivity nav = launch(NavigationActivity.class);
        // Opens the contacts fragment first; the idle commits it before the Invite item is fired.
        nav.replaceFragment(6, null);
        idle();
        nav.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_invite));
        InviteContactsActivity invite = next(nav, InviteContactsActivity.class);
        // The country codes load asynchronously; once +61 is selected, the list is in.
        waitFor("country codes", () -> "+61".equals(invite.spinnerCountryCode.getSelectedItem()));
        View name = invite.findViewById(R.id.ed_name);
        // An ACTION_UP at x = width - 1, y = 1, the name field's right edge, is what starts
        // ContactSearchActivity.
        name.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, name.getWidth() - 1, 1, 0));
        // peek leaves the intent queued so next can still launch it, and the intent is kept to
        // route the result back.
        Intent search = shadowOf(invite).peekNextStartedActivity();
        ContactSearchActivity book = next(invite, ContactSearchActivity.class);
        waitFor("phone book", () -> texts(book).contains("Evan Stone"));
        tapText(book, "Evan Stone");
        // Hands the phone book's result code and intent to the invite screen, as the system does
        // when a screen finishes.
        shadowOf(invite).receiveResult(search, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        assertEquals("Evan Stone", text(invite, R.id.ed_name));
        click(invite, R.id.tv_invite);
        assertEquals("An invitation has been sent to Evan Stone.", alert());
        // The invite sent the picked contact's non-empty number 412000555 with the selected +61
        // code, and the email found for it.
        JsonObject evan = server.find("users", "email", "evan@example.org");
        assertEquals("412000555", evan.get("mobile").getAsString());
        assertEquals("+61", evan.get("country_code").getAsString());
    }
}
