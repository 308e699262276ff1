/*
 * One long test walks the programme flow: it opens a programme, enrols in its first module through
 * terms, consents and a notification choice, then answers the assessment up to its summary. Each
 * SurveyActivity step starts the following step as a new activity, so next(step) clicks Next,
 * waits for that intent and returns the new screen. The gateway and server state are set before
 * launch. Checks then compare toasts and screen text with the enrolment record the server kept,
 * including the ids, scores and numbers of a multiple-choice answer.
 */
package com.pelrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrifen.activities.ModuleDetailActivity;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.activities.PreferredNotificationTypeActivity;
import com.pelrifen.activities.ProgramDetailActivity;
import com.pelrifen.activities.SurveyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;

/** Programmes: enrol in a module, answer its assessment. */
public class ProgrammeJobsTest extends AppTest {

    /**
     * Clicks a view inside the row at the given position, then idles so the work the click posts
     * runs before the caller looks.
     */
    private static void tap(RecyclerView list, int position, int id) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        idle();
    }

    /**
     * Waits for the programme list, opens its first row and waits until the module list shows, so
     * callers get a loaded programme screen.
     */
    private static ProgramDetailActivity openProgramme(NavigationActivity nav) {
        waitFor("the programmes", () -> texts(nav).contains("Healthy living"));
        tap(nav.findViewById(R.id.rv_programs), 0, R.id.ll_parent);
        ProgramDetailActivity programme = next(nav, ProgramDetailActivity.class);
        waitFor("the modules", () -> texts(programme).contains("Wellbeing check"));
        return programme;
    }

    /**
     * Compares the latest toast with a string resource resolved through the screen.
     */
    private static void assertToast(Activity screen, int message) {
        assertEquals(screen.getString(message), ShadowToast.getTextOfLatestToast());
    }

    /** Next on a survey step; the step that replaces it. */
    private static SurveyActivity next(SurveyActivity step) {
        click(step, R.id.tv_next);
        // A step starts the next one only after its answer is handled, so the intent is awaited
        // before it is taken; taking it at once would find nothing.
        waitFor("the next step", () -> shadowOf(step).peekNextStartedActivity() != null);
        return next(step, SurveyActivity.class);
    }

    /**
     * The question text is trimmed before callers compare it.
     */
    private static String question(SurveyActivity step) {
        return ((TextView) step.findViewById(R.id.tv_question)).getText().toString().trim();
    }

    /**
     * Single-choice answers sit in a RadioGroup at child 0, multiple-choice boxes are direct
     * children, and typed answers are an EditText at child 0.
     */
    private static ViewGroup answers(SurveyActivity step) {
        return step.findViewById(R.id.ll_answer);
    }

    @Test
    public void enrolInModuleAndAnswerAssessment() throws Exception {
        gateway("set_assessment_answer", null); // answers are saved until the last one
        // Takes answer 1 of question 2, the activity question, of module 1311.
        JsonObject swimming = server.find("modules", "module_id", 1311).getAsJsonObject("assessment").getAsJsonArray("questions")
                .get(2).getAsJsonObject().getAsJsonArray("answers").get(1).getAsJsonObject();
        swimming.addProperty("answer_score", 2); // the choices beside it score 1
        NavigationActivity nav = launch(startSignedIn(101), NavigationActivity.class);
        click(nav, R.id.ll_programs_dashboard);
        ProgramDetailActivity programme = openProgramme(nav);
        tap(programme.findViewById(R.id.rv_modules), 0, R.id.ll_parent);
        ModuleDetailActivity module = next(programme, ModuleDetailActivity.class);

        click(module, R.id.btn_terms_condition);
        assertEquals("Your answers are shared with your care team.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_terms_condtion_text)).getText().toString());
        // Continue before agreeing to the terms is refused with a toast.
        click(module, R.id.tv_continue);
        assertToast(module, R.string.text_please_agree);
        click(module, R.id.rd_agree);
        click(module, R.id.tv_continue);
        // The terms dialog is also recorded, so the consent dialog is found by its list view.
        Dialog consents = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.rv_consent) != null).findFirst().get();
        RecyclerView consentList = consents.findViewById(R.id.rv_consent);
        waitFor("the consents", () -> consentList.getAdapter() != null && consentList.getChildCount() == 2);
        consents.findViewById(R.id.tv_continue).performClick();
        // Continue with unread consents is refused.
        assertEquals("Please read all consents", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 2; i++) { // the title, then the box: one tap opens the document once
            View row = consentList.findViewHolderForAdapterPosition(i).itemView;
            row.findViewById(i == 0 ? R.id.tv_consent_form_name : R.id.cb_consent_form).performClick();
            if (i == 1) assertEquals("a checked box colours its title", module.getColor(R.color.colorModuleConsentSelected),
                    ((TextView) row.findViewById(R.id.tv_consent_form_name)).getCurrentTextColor());
            idle();
            // Each tap starts one VIEW intent for the document; getNextStartedActivity consumes
            // it, so the null peek below proves no second document opened.
            waitFor("the consent document", () -> shadowOf(module).peekNextStartedActivity() != null);
            assertEquals(Intent.ACTION_VIEW, shadowOf(module).getNextStartedActivity().getAction());
            advance(100);
            // Waiting until no progress dialog shows means the read report has finished before the
            // next row is tapped.
            waitFor("the reads", () -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
            assertNull(shadowOf(module).peekNextStartedActivity());
        }
        // One read is kept per consent, two in all.
        assertEquals(2, server.state().getAsJsonArray("consent_reads").size());
        consents.findViewById(R.id.tv_continue).performClick();
        PreferredNotificationTypeActivity preferred = next(module, PreferredNotificationTypeActivity.class);

        // Choosing email fills the field from the stored user; clearing it makes Continue toast
        // the email error.
        click(preferred, R.id.rd_emails);
        EditText email = preferred.findViewById(R.id.ed_email);
        assertEquals("alice@example.org", email.getText().toString());
        email.setText("");
        click(preferred, R.id.tv_continue);
        assertToast(preferred, R.string.error_login_please_enter_emai);
        email.setText("alice.b@example.org");
        click(preferred, R.id.tv_continue);
        // The enrolment is sent before the first step starts.
        waitFor("the enrolment", () -> shadowOf(preferred).peekNextStartedActivity() != null);
        SurveyActivity step = next(preferred, SurveyActivity.class);
        assertEquals("This takes about two minutes.", question(step));

        step = next(step);
        assertEquals("How would you rate your health?", question(step));
        // Next without an answer toasts and starts nothing.
        assertEquals("Next", ((TextView) step.findViewById(R.id.tv_next)).getText().toString());
        click(step, R.id.tv_next);
        assertToast(step, R.string.text_please_answer_to_continue);
        assertNull(shadowOf(step).peekNextStartedActivity());
        ((RadioGroup) answers(step).getChildAt(0)).getChildAt(2).performClick(); // Good
        step = next(step);
        ((RadioGroup) answers(step).getChildAt(0)).getChildAt(0).performClick(); // Yes
        step = next(step);
        for (int i : new int[]{0, 1, 2, 2}) answers(step).getChildAt(i).performClick(); // Walking, Swimming, Cycling, not Cycling
        step = next(step);
        // The result for question 2 joins the picks with commas: Walking has id 7, score 1 and
        // number 1, and Swimming has id 8, score 2 (set above) and number 2. Cycling was tapped
        // twice, so it is unticked and left out, giving "7,8 1,2 1,2".
        JsonObject enrolment = server.find("enrolments", "registration_id", 101);
        JsonObject activities = enrolment.getAsJsonArray("results").get(2).getAsJsonObject();
        assertEquals("7,8 1,2 1,2", activities.get("answer_id").getAsString() + " " + activities.get("answer_score").getAsString()
                + " " + activities.get("answer_number").getAsString());
        ((EditText) answers(step).getChildAt(0)).setText("70");
        step = next(step);
        ((EditText) answers(step).getChildAt(0)).setText("Feeling fine");
        // The next answer post gets a 503 whose error text is toasted, and the step must stay.
        gatewayAnswers(new MockResponse().setResponseCode(503).setBody("{\"error\":\"Please try again.\"}"));
        click(step, R.id.tv_next);
        waitFor("the failure", () -> "Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(step).peekNextStartedActivity());
        gatewayAnswers(null);
        // The same Next sends the notes answer again, and this time it goes through.
        step = next(step); // sends the answer again
        assertEquals("Thank you for completing the check.", question(step));
        // The typed notes are kept on result 4.
        assertEquals("Feeling fine", enrolment.getAsJsonArray("results").get(4).getAsJsonObject().get("notes").getAsString());
        step = next(step);
        // The summary counts five answered questions and a score of 7 out of 9.
        assertEquals("You answered 5 of 5 questions of Wellbeing check. Your score is 7 out of 9. You are doing well. Keep it up!", question(step));
        click(step, R.id.tv_next);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(step.isFinishing());

        // The enrolment keeps the email type together with the edited address, not the prefilled
        // one.
        assertEquals("Email alice.b@example.org", enrolment.get("notification_type").getAsString() + " " + enrolment.get("email_id").getAsString());
        programme.finish();
        ProgramDetailActivity again = openProgramme(nav);
        // Reopened, the programme shows the already-joined text.
        assertTrue(texts(again).toString(), texts(again).stream().anyMatch(t -> t.startsWith(again.getString(R.string.allready_joined_in))));
    }
}
