/*
 * Robolectric tests cover enquiries from start to finish against the fake server: sending one, the
 * organisation receiving it, replying, the sender reading the reply, and the checks that reject
 * incomplete input. enquiries(user) launches NavigationActivity for a signed-in user and opens the
 * enquiry dashboard. Child screens are followed with next; the test keeps the intent that started
 * each child, waits for the child to finish, and passes its result code and intent back with
 * receiveResult so the parent refreshes. Saved rows are read back by their enquiry type.
 */
package com.pelrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.pelrifen.activities.AddEnquiryActivity;
import com.pelrifen.activities.EnquiryDetailsActivity;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.activities.RespondToEnquiryActivity;
import com.pelrifen.fragment.EnquiryFragment;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Enquiry and support. */
public class EnquiryJobsTest extends AppTest {

    private static NavigationActivity enquiries(long user) {
        // startSignedIn returns an Intent, so extras such as a notification type can be added
        // before launch.
        NavigationActivity nav = launch(startSignedIn(user), NavigationActivity.class);
        click(nav, R.id.ll_enquiry_dashboard);
        return nav;
    }

    private static JsonObject enquiry(String type) {
        // Enquiries are looked up by their type text: "General enquiry" for the stored one, "App
        // support" for the one the test adds.
        return server.find("enquiries", "enquirytype", type);
    }

    @Test
    public void sendAnEnquiryThatTheOrganisationReceives() {
        NavigationActivity nav = enquiries(101);
        assertTrue(nav.getSupportFragmentManager().findFragmentById(R.id.flContainerFragment) instanceof EnquiryFragment);
        waitFor("the sent enquiry", () -> texts(nav).contains("General enquiry"));
        assertTrue(texts(nav).containsAll(Arrays.asList("Enquiry / Support", "Sent", "Received")));

        click(nav, R.id.add_enquiry_fab);
        // The intent is taken by peek before next, so it is still available for receiveResult once
        // the child finishes.
        Intent addIntent = shadowOf(nav).peekNextStartedActivity();
        AddEnquiryActivity add = next(nav, AddEnquiryActivity.class);
        // The spinner is used only after all four types have loaded; index 3, the fourth, is "App
        // support", as the later checks show.
        waitFor("the enquiry types", () -> add.enquiryTypeList.size() == 4);
        add.spinnerType.setSelection(3);
        idle();
        add.edInquiry.setText("Which browsers does the portal support?");
        click(add, R.id.tv_save);
        waitFor("the server's answer", () -> "Your enquiry has been submitted.".equals(alertMessage()));
        advance(2000);
        assertTrue(add.isFinishing());
        // Handing the result back is what makes the dashboard reload and list the new enquiry
        // under Sent.
        shadowOf(nav).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        idle();
        waitFor("the new enquiry in Sent", () -> texts(nav).contains("App support"));
        JsonObject saved = enquiry("App support");
        // The enquiry is addressed to user 104, the account opened below to check the Received
        // list.
        assertEquals(104, saved.get("to").getAsLong());
        assertEquals("Which browsers does the portal support?", saved.get("details").getAsString());

        // Server state carries over within the test, so user 104 sees the new enquiry under
        // Received, from Alice Brown.
        NavigationActivity org = enquiries(104);
        waitFor("the enquiry in Received", () -> texts(org).contains("App support"));
        assertTrue(texts(org).contains("Alice Brown"));
    }

    @Test
    public void replyToAReceivedEnquiryAndTheSenderReadsIt() {
        NavigationActivity org = enquiries(104);
        waitFor("the received enquiry", () -> texts(org).contains("General enquiry"));
        tapText(org, "General enquiry");
        EnquiryDetailsActivity details = next(org, EnquiryDetailsActivity.class);
        waitFor("the enquiry", () -> texts(details).contains("What are your opening hours at Easter?"));
        // The reply action is visible on a received enquiry; a sent one hides it, as the last test
        // checks.
        assertTrue(shadowOf(details).getOptionsMenu().findItem(R.id.action_reply).isVisible());

        details.onOptionsItemSelected(new RoboMenuItem(R.id.action_reply));
        Intent replyIntent = shadowOf(details).peekNextStartedActivity();
        RespondToEnquiryActivity reply = next(details, RespondToEnquiryActivity.class);
        // The To field is filled in from the sender's address.
        assertEquals("alice@example.org", reply.edTo.getText().toString());
        reply.edBody.setText("We are open until 1 pm on Easter Saturday.");
        click(reply, R.id.tv_send);
        waitFor("the server's answer", () -> "Your reply has been sent.".equals(alertMessage()));
        advance(2000);
        assertTrue(reply.isFinishing());
        shadowOf(details).receiveResult(replyIntent, shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
        waitFor("the reply in the conversation", () -> texts(details).contains("We are open until 1 pm on Easter Saturday."));
        // The reply is stored as the first entry in the enquiry's conversation.
        assertEquals("We are open until 1 pm on Easter Saturday.",
                enquiry("General enquiry").getAsJsonArray("conversation").get(0).getAsJsonObject().get("text").getAsString());

        // The notification extras make NavigationActivity show the enquiry screen and open the
        // details of enquiry 701 straight away.
        NavigationActivity nav = launch(startSignedIn(101).putExtra("notification_type", "ENQUIRY-DETAILS").putExtra("enquiry_id", "701"), NavigationActivity.class);
        assertTrue(nav.getSupportFragmentManager().findFragmentById(R.id.flContainerFragment) instanceof EnquiryFragment);
        EnquiryDetailsActivity read = next(nav, EnquiryDetailsActivity.class);
        waitFor("the reply for the sender", () -> texts(read).containsAll(Arrays.asList("Harbour Care", "We are open until 1 pm on Easter Saturday.")));
    }

    @Test
    public void saveNeedsATypeAndAReplyNeedsText() {
        startSignedIn(101);
        AddEnquiryActivity add = launch(AddEnquiryActivity.class);
        waitFor("the enquiry types", () -> add.enquiryTypeList.size() == 4);
        // The stored count is taken first, to show that a rejected save adds nothing.
        int stored = server.state().getAsJsonArray("enquiries").size();
        add.edInquiry.setText("Hello");
        click(add, R.id.tv_save);
        assertEquals("Please select enquiry type.", ShadowToast.getTextOfLatestToast());
        assertEquals(stored, server.state().getAsJsonArray("enquiries").size());

        RespondToEnquiryActivity reply = launch(RespondToEnquiryActivity.class);
        // A body of only spaces is rejected in the same way as an empty one, and the screen stays
        // open.
        reply.edBody.setText("   ");
        click(reply, R.id.tv_send);
        assertEquals("Please enter reply.", ShadowToast.getTextOfLatestToast());
        assertFalse(reply.isFinishing());

        // With is_from_sent_enquiry set, the details screen hides the reply action.
        EnquiryDetailsActivity sent = launch(new Intent(reply, EnquiryDetailsActivity.class).putExtra("enquiry_id", "701").putExtra("is_from_sent_enquiry", true), EnquiryDetailsActivity.class);
        assertFalse(shadowOf(sent).getOptionsMenu().findItem(R.id.action_reply).isVisible());
    }
}
