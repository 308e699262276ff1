/*
 * Robolectric tests cover contacts, notes on contacts and messages, using the static helpers
 * alert, text, toast and type from AccountJobsTest and the test server's JSON state. Local helpers
 * find a list row by its text, flatten a view's texts, count a user's stored and unread messages,
 * fire options-menu items and seed messages. Sending tests take counts from server.state() before
 * the send and compare after it, so each recipient must receive exactly one new message. Child
 * results are handed back with receiveResult using the intent peeked before next took the started
 * activity.
 */
package com.pelrifen;

import static com.pelrifen.AccountJobsTest.alert;
import static com.pelrifen.AccountJobsTest.text;
import static com.pelrifen.AccountJobsTest.toast;
import static com.pelrifen.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.library.General;
import com.pelrifen.activities.ComposeMessageActivity;
import com.pelrifen.activities.ComposeNotesActivity;
import com.pelrifen.activities.EcareContactDetailActivity;
import com.pelrifen.activities.EmailViewActivity;
import com.pelrifen.activities.MapActivity;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.activities.SelectRecipientsTabActivity;
import com.pelrifen.activities.UserNotesDetailsActivity;
import com.pelrifen.activities.UserNotesListActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/** Contacts, notes on contacts, messages. */
public class ContactsJobsTest extends AppTest {

    /** The row of the list that shows the text. */
    private static View row(View list, String text) {
        // Only children currently laid out are searched. A row scrolled out of view is not found
        // and fails with an AssertionError naming the text.
        RecyclerView rv = (RecyclerView) list;
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Collects trimmed text depth-first, a view before its children.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString().trim());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    private static List<JsonObject> messages(long to) {
        // Stored messages whose to field equals the user id.
        return server.where("messages", "to", to);
    }

    private static int unread(long to) {
        int n = 0;
        // Adds one for each message whose isread is false.
        for (JsonObject m : messages(to)) n += m.get("isread").getAsBoolean() ? 0 : 1;
        return n;
    }

    private static void menu(Activity a, int id) {
        // Fires the item as if chosen from the menu, then idles so its work settles.
        a.onOptionsItemSelected(new RoboMenuItem(id));
        idle();
    }

    /** The Contacts tile lists and filters contacts; a pending contact's detail re-sends the invite; a contact's address opens on the map. */
    @Test
    public void contactsAndResendInvite() {
        signIn(103);
        NavigationActivity nav = launch(NavigationActivity.class);
        click(nav, R.id.ll_contacts);
        waitFor("contacts", () -> texts(nav).contains("Ben Green - I"));
        assertTrue(texts(nav).contains("Alice Brown - I"));
        // Advancing the clock lets the delayed search filter run. Afterwards exactly one contact
        // remains.
        type(nav, R.id.ed_search_contact, "ben");
        advance(1000);
        assertEquals(1, ((RecyclerView) nav.findViewById(R.id.rv_contacts)).getAdapter().getItemCount());
        row(nav.findViewById(R.id.rv_contacts), "Ben Green - I").findViewById(R.id.tv_display_name).performClick();
        EcareContactDetailActivity detail = next(nav, EcareContactDetailActivity.class);
        waitFor("details", () -> texts(detail).contains("ben@example.org"));
        assertTrue(texts(detail).contains("Invited"));
        // Re-sending must show the alert and set the stored contact's invite_date to today in
        // yyyyMMdd form.
        click(detail, R.id.tv_send);
        assertEquals("The invitation has been sent again to Ben Green.", alert());
        assertEquals(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE), server.find("contacts", "a", 103, "b", 107).get("invite_date").getAsString());

        type(nav, R.id.ed_search_contact, "alice");
        advance(1000);
        row(nav.findViewById(R.id.rv_contacts), "Alice Brown - I").findViewById(R.id.tv_display_name).performClick();
        EcareContactDetailActivity alice = next(nav, EcareContactDetailActivity.class);
        waitFor("details", () -> texts(alice).contains("alice@example.org"));
        // The location icon shows for a contact with an address, and the map screen shows the
        // coordinates.
        assertEquals(View.VISIBLE, alice.findViewById(R.id.iv_location).getVisibility());
        click(alice, R.id.iv_location);
        assertTrue(texts(next(alice, MapActivity.class)).contains("-33.8787,151.1968"));
    }

    /** A professional reads a contact's notes, adds a private one, and opens it. */
    @Test
    public void notesOnContact() {
        signIn(102);
        NavigationActivity nav = launch(NavigationActivity.class);
        // Index 6 is what these tests pass to reach the contacts list.
        nav.replaceFragment(6, null);
        waitFor("contacts", () -> texts(nav).contains("Alice Brown - I"));
        row(nav.findViewById(R.id.rv_contacts), "Alice Brown - I").findViewById(R.id.iv_add_note).performClick();
        UserNotesListActivity notes = next(nav, UserNotesListActivity.class);
        waitFor("notes", () -> texts(notes.findViewById(R.id.rv_user_notes)).contains("Reviewed medication; no changes."));
        // The second note is expected not to appear in this professional's list.
        assertFalse(texts(notes.findViewById(R.id.rv_user_notes)).contains("Prefers morning calls."));
        click(notes, R.id.fab_compose);
        Intent composeIntent = shadowOf(notes).peekNextStartedActivity();
        ComposeNotesActivity compose = next(notes, ComposeNotesActivity.class);
        // action_delete is the save action on this form. An empty note is refused with a toast.
        menu(compose, R.id.action_delete);
        assertEquals(compose.getString(R.string.error_please_enter_note), toast());
        type(compose, R.id.ed_note, "Walks 2 km daily.");
        ((CheckBox) compose.findViewById(R.id.chk_status)).setChecked(true);
        // The note now has text and the status box ticked, so it saves.
        menu(compose, R.id.action_delete);
        assertEquals("Your note has been saved.", alert());
        advance(2000);
        // Passes the compose screen's own result code and data back to the notes list, which then
        // reloads.
        shadowOf(notes).receiveResult(composeIntent, shadowOf(compose).getResultCode(), shadowOf(compose).getResultIntent());
        waitFor("new note", () -> texts(notes.findViewById(R.id.rv_user_notes)).contains("Walks 2 km daily."));
        row(notes.findViewById(R.id.rv_user_notes), "Walks 2 km daily.").performClick();
        UserNotesDetailsActivity one = next(notes, UserNotesDetailsActivity.class);
        assertTrue(texts(one.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("Walks 2 km daily.", "John Smith")));
        // The status label is visible for the note saved with its box ticked.
        assertEquals(View.VISIBLE, one.findViewById(R.id.tv_status).getVisibility());
    }

    /** Notes' checks: an Individual has no notes button on contacts. */
    @Test
    public void noNotesForIndividuals() {
        signIn(101);
        NavigationActivity nav = launch(NavigationActivity.class);
        nav.replaceFragment(6, null);
        waitFor("contacts", () -> texts(nav).contains("John Smith - P"));
        assertEquals(View.GONE, row(nav.findViewById(R.id.rv_contacts), "John Smith - P").findViewById(R.id.iv_add_note).getVisibility());
    }

    /** The Inbox opens a message (marked read), reply is sent to its sender's inbox and count. */
    @Test
    public void readAndReply() {
        // The count is taken before sending so the reply can be shown to add exactly one.
        int unread = unread(102);
        signIn(101);
        NavigationActivity nav = launch(NavigationActivity.class);
        nav.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_mail));
        advance(1000);
        waitFor("inbox", () -> texts(nav).contains("Your test results"));
        row(nav.findViewById(R.id.recyclerview), "Your test results").performClick();
        EmailViewActivity view = next(nav, EmailViewActivity.class);
        waitFor("message", () -> texts(view).contains("Your blood test results are normal."));
        // Opening the message marks the first stored message read on the server.
        assertTrue(server.state().getAsJsonArray("messages").get(0).getAsJsonObject().get("isread").getAsBoolean());
        menu(view, R.id.action_reply);
        ComposeMessageActivity reply = next(view, ComposeMessageActivity.class);
        // Reply prefills the subject with Re: and the recipient with the sender.
        assertEquals("Re: Your test results", text(reply, R.id.ed_subject));
        assertTrue(texts(reply).contains("John Smith"));
        type(reply, R.id.ed_body, "Thank you.");
        ((CheckBox) reply.findViewById(R.id.chk_message)).setChecked(true);
        menu(reply, R.id.action_delete);
        assertEquals("Your message has been sent.", alert());
        List<JsonObject> inbox = messages(102);
        // The newest message in the sender's inbox is the reply, sent from user 101.
        JsonObject sent = inbox.get(inbox.size() - 1);
        assertEquals("Re: Your test results", sent.get("subject").getAsString());
        assertEquals(101, sent.get("from").getAsLong());
        assertEquals(unread + 1, unread(102));
    }

    /** Compose from the drawer's Inbox: a typed chip, the form's checks, a team from the recipients screen; sent to both. */
    @Test
    public void composeWithRecipients() {
        signIn(101);
        NavigationActivity nav = launch(NavigationActivity.class);
        click(nav, R.id.toolbar_ivNavigation);
        // Reaches the inbox through the navigation drawer, not the options menu.
        click(nav, R.id.ll_mail_drawer);
        advance(1000);
        click(nav, R.id.fab_compose);
        ComposeMessageActivity compose = next(nav, ComposeMessageActivity.class);
        waitFor("recipients", () -> compose.recipientList != null);
        menu(compose, R.id.action_delete);
        assertEquals(compose.getString(R.string.error_please_enter_recipients), toast());
        // The chip input's first child holds the chips, ending with the text field. The first
        // child of its second child is the first suggestion, whose click turns the typed text into
        // a chip.
        ViewGroup chips = (ViewGroup) compose.mChipsInput.getChildAt(0);
        for (String typed : new String[]{"joh", "car"}) {
            ((EditText) chips.getChildAt(chips.getChildCount() - 1)).setText(typed);
            ((ViewGroup) compose.mChipsInput.getChildAt(1)).getChildAt(0).performClick();
        }
        // The checks run in order: recipients, message type, subject, body. Each toast appears
        // only once the earlier field is filled.
        menu(compose, R.id.action_delete);
        assertEquals(compose.getString(R.string.error_please_select_type), toast());
        ((CheckBox) compose.findViewById(R.id.chk_email)).setChecked(true);
        menu(compose, R.id.action_delete);
        assertEquals(compose.getString(R.string.error_please_enter_subject), toast());
        type(compose, R.id.ed_subject, "Walk on Sunday");
        menu(compose, R.id.action_delete);
        assertEquals(compose.getString(R.string.error_please_enter_message_body), toast());
        type(compose, R.id.ed_body, "Meet at 9?");

        click(compose, R.id.img_recipients);
        Intent pick = shadowOf(compose).peekNextStartedActivity();
        SelectRecipientsTabActivity tabs = next(compose, SelectRecipientsTabActivity.class);
        assertTrue(texts(tabs.findViewById(R.id.list)).containsAll(java.util.Arrays.asList("John Smith", "Carol White")));
        waitFor("team tab", () -> texts(tabs.selectRecipientTeamFragment.getView()).contains("Walking buddies"));
        // Ticking the team adds its members as recipients.
        row(tabs.selectRecipientTeamFragment.viewGroup.getChildAt(0), "Walking buddies").findViewById(R.id.cb_team).performClick();
        click(tabs, R.id.tv_done);
        shadowOf(compose).receiveResult(pick, shadowOf(tabs).getResultCode(), shadowOf(tabs).getResultIntent());
        assertTrue(texts(compose.mChipsInput).containsAll(java.util.Arrays.asList("John Smith", "Carol White")));
        // before is indexed by user id minus 102, so 102 maps to 0 and 103 to 1.
        int[] before = {messages(102).size(), messages(103).size()};
        menu(compose, R.id.action_delete);
        assertEquals("Your message has been sent.", alert());
        for (long to : new long[]{102, 103}) {
            assertEquals("one message each, though Carol was typed and is in the team", before[(int) to - 102] + 1, messages(to).size());
            JsonObject sent = messages(to).get(messages(to).size() - 1);
            assertEquals("Walk on Sunday", sent.get("subject").getAsString());
            assertEquals("EMAIL", sent.get("message_type").getAsString());
        }
    }

    /** The Inbox pages by 10 as the list reaches its end, and a pull at the top refreshes it. */
    @Test
    public void inboxPagingAndRefresh() {
        // Eleven older messages, ten days old, fill more than one page of ten.
        for (int i = 0; i < 11; i++) deliver(103, 101, "Older " + i, 10);
        signIn(101);
        NavigationActivity nav = launch(NavigationActivity.class);
        nav.replaceFragment(11, null);
        advance(1000);
        RecyclerView list = nav.findViewById(R.id.recyclerview);
        waitFor("page 0", () -> list.getAdapter().getItemCount() == 10);
        // Scrolling to the last loaded row and then reporting an idle scroll state triggers the
        // next page. A count of 13 shows the second page arrived.
        list.scrollToPosition(9);
        idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        advance(1000);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 13);
        // A message for today is added before the refresh.
        deliver(102, 101, "Brand new", 0);
        list.scrollToPosition(0);
        idle();
        long t = android.os.SystemClock.uptimeMillis();
        // A drag from y 10 down to 400 at the top of the list pulls to refresh. The list returns
        // to one page of ten, with the new message in it.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 10, 400, 0));
        advance(1000);
        waitFor("refreshed", () -> list.getAdapter().getItemCount() == 10 && texts(list).contains("Brand new"));
    }

    private static void deliver(long from, long to, String subject, int daysAgo) {
        JsonObject m = new JsonObject();
        // 5000 plus the current message count gives each seeded message a different id as the
        // array grows.
        m.addProperty("message_id", 5000 + server.state().getAsJsonArray("messages").size());
        m.addProperty("from", from);
        m.addProperty("to", to);
        m.addProperty("subject", subject);
        m.addProperty("body", subject);
        m.addProperty("date", LocalDate.now().minusDays(daysAgo).format(DateTimeFormatter.BASIC_ISO_DATE));
        m.addProperty("time", "08:00 AM");
        m.addProperty("isread", false);
        m.addProperty("message_type", "MESSAGE");
        server.state().getAsJsonArray("messages").add(m);
    }

    /** A MESSAGE-DETAILS push opens the Inbox and the message; its opened menu lists Reply and Forward once; forward fills a new message. */
    @Test
    public void pushOpensMessage() {
        signIn(101);
        // Push extras for MESSAGE-DETAILS with id 602 open the inbox and then this message.
        NavigationActivity nav = launch(new Intent(General.getInstance(), NavigationActivity.class)
                .putExtra("notification_type", "MESSAGE-DETAILS").putExtra("id", "602").putExtra("message_type", "MESSAGE"), NavigationActivity.class);
        EmailViewActivity view = next(nav, EmailViewActivity.class);
        waitFor("message", () -> texts(view).contains("Welcome to Harbour Care."));
        view.openOptionsMenu(); // prepares the menu a second time
        idle();
        // Exactly two items after the second prepare, so Reply and Forward are not added twice.
        assertEquals("Reply and Forward, once", 2, view.toolbar.getMenu().size());
        // Forward copies the subject and body unchanged into a new message.
        menu(view, R.id.action_forward);
        ComposeMessageActivity forward = next(view, ComposeMessageActivity.class);
        assertEquals("Welcome", text(forward, R.id.ed_subject));
        assertEquals("Welcome to Harbour Care.", text(forward, R.id.ed_body));
    }
}
