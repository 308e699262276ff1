/*
 * Robolectric tests drive the health screens reached from the dashboard's health tile: ticking
 * medications as taken, browsing measures and their schedules, and reading a care plan online and
 * offline. Each test starts in myHealth, and open taps a tile, takes the activity it started and
 * blocks until an expected text shows. After that, row reaches a view inside a RecyclerView item
 * by adapter position. Checks cover both what the screen shows and the server's kept state, such
 * as the medication_taken array. The medication test counts every AlertDialog shown so far, so
 * that count only grows within a test.
 */
package com.pelrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.pelrifen.activities.CarePlanDetailActivity;
import com.pelrifen.activities.CarePlanListActivity;
import com.pelrifen.activities.MeasureNotificationActivity;
import com.pelrifen.activities.MeasuresActivity;
import com.pelrifen.activities.MedicationActivity;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.activities.StepsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

/** Medications taken, measure and medication schedules, care plans. */
public class HealthCareJobsTest extends AppTest {

    /**
     * Launches navigation signed in as registration 101 and taps the health tile, so every later
     * tile tap is made on that health screen.
     */
    private static NavigationActivity myHealth() {
        NavigationActivity nav = launch(startSignedIn(101), NavigationActivity.class);
        click(nav, R.id.ll_health_wellbeing_dashboard);
        return nav;
    }

    /**
     * Returns only once the shown text is on screen, so callers can read list rows at once instead
     * of racing the load.
     */
    private static <T extends android.app.Activity> T open(NavigationActivity nav, int tile, Class<T> type, String shown) {
        click(nav, tile);
        T screen = next(nav, type);
        waitFor(shown, () -> texts(screen).contains(shown));
        return screen;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, and this line
     * then throws, so the position must be on screen.
     */
    private static View row(android.app.Activity screen, int list, int position, int id) {
        return ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Position 0 is the header of a care time and has its own checkbox id; every other position is
     * one medication with the detail checkbox id.
     */
    private static boolean taken(android.app.Activity meds, int position) {
        return ((CheckBox) row(meds, R.id.rv_medications, position, position == 0 ? R.id.chk_header : R.id.chk_medication_detail)).isChecked();
    }

    /**
     * Counts every AlertDialog Robolectric has recorded as shown, closed ones included, so the
     * count is cumulative within a test.
     */
    private static long confirmations() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof androidx.appcompat.app.AlertDialog).count();
    }

    private static JsonArray takenRows() {
        return server.state().getAsJsonArray("medication_taken");
    }

    @Test
    public void markMedicationsTaken() {
        NavigationActivity nav = myHealth();
        MedicationActivity meds = open(nav, R.id.ll_medication, MedicationActivity.class, "Vitamin D 1000IU");
        assertFalse(taken(meds, 0));
        row(meds, R.id.rv_medications, 0, R.id.chk_header).performClick(); // the whole 08:00 AM care time
        waitFor("the confirmation", () -> confirmations() == 1);
        // Ticking the header marks both medications of that care time, so the server keeps two
        // taken rows.
        assertEquals(2, takenRows().size());
        // The current adapter is kept so the reload can be seen as a new adapter instance; waiting
        // on texts would pass before the reload happened.
        RecyclerView.Adapter<?> before = ((RecyclerView) meds.findViewById(R.id.rv_medications)).getAdapter();
        advance(2000); // the confirmation closes and the list reloads
        waitFor("the reload", () -> ((RecyclerView) meds.findViewById(R.id.rv_medications)).getAdapter() != before);
        row(meds, R.id.rv_medications, 1, R.id.chk_medication_detail).performClick(); // Metformin not taken after all
        waitFor("the second confirmation", () -> confirmations() == 2);
        // Unticking one medication removes its row, leaving one.
        assertEquals(1, takenRows().size());
        advance(2000);
        // The row left is schedule 1402, which is the medication that stays ticked.
        assertEquals("1402", takenRows().get(0).getAsJsonObject().get("medication_sch_id").getAsString());
        assertEquals("one confirmation per tap", 2, confirmations());

        meds.finish();
        // A fresh screen reads the state back from the server: the header is off because not every
        // medication under it is taken, row 1 is off and row 2 is on.
        MedicationActivity again = open(nav, R.id.ll_medication, MedicationActivity.class, "Vitamin D 1000IU");
        assertFalse(taken(again, 0));
        assertFalse(taken(again, 1));
        assertTrue(taken(again, 2));
    }

    @Test
    public void measuresAndSchedules() {
        NavigationActivity nav = myHealth();
        MeasuresActivity measures = open(nav, R.id.ll_masures, MeasuresActivity.class, "Weight");
        // Locale.US keeps the short month in English whatever the device locale, giving a
        // two-digit day, short month and four-digit year.
        String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US));
        assertTrue(texts(measures).toString(), texts(measures).contains(yesterday));
        row(measures, R.id.rv_measures, 1, R.id.cv_measure).performClick();
        // Only the started intent is checked; the steps screen itself is not launched.
        assertEquals(StepsActivity.class.getName(), shadowOf(measures).getNextStartedActivity().getComponent().getClassName());

        // This menu item opens the schedules screen, whose first page lists measures.
        shadowOf(nav).clickMenuItem(R.id.action_notification);
        MeasureNotificationActivity schedules = next(nav, MeasureNotificationActivity.class);
        waitFor("measure schedules", () -> texts(schedules).contains("Sleep"));
        assertTrue(texts(schedules).containsAll(java.util.Arrays.asList("Measures", "Medications")));
        ((ViewPager) schedules.findViewById(R.id.viewpager)).setCurrentItem(1);
        // idle lets the pager finish switching before the wait for the medication page's text.
        idle();
        waitFor("medication schedules", () -> texts(schedules).contains("Vitamin D 1000IU"));
    }

    @Test
    public void readCarePlan() {
        NavigationActivity nav = myHealth();
        CarePlanListActivity plans = open(nav, R.id.ll_care_plan, CarePlanListActivity.class, "Diabetes management plan");
        row(plans, R.id.rv_care_plan, 0, R.id.ll_parent).performClick();
        CarePlanDetailActivity plan = next(plans, CarePlanDetailActivity.class);
        waitFor("the plan", () -> texts(plan).contains("Walk every day"));
        List<String> shown = texts(plan);
        assertTrue(shown.toString(), shown.contains("Keep blood sugar in range and stay active.") && shown.contains("Metformin 500mg"));
        // Tapping the goals header collapses the goals list, and a second tap expands it again.
        click(plan, R.id.ll_goals);
        assertFalse(texts(plan).contains("Walk every day"));
        click(plan, R.id.ll_goals);
        assertTrue(texts(plan).contains("Walk every day"));
    }

    @Test
    public void carePlanOffline() {
        NavigationActivity nav = myHealth();
        CarePlanListActivity plans = open(nav, R.id.ll_care_plan, CarePlanListActivity.class, "Diabetes management plan");
        ConnectivityManager cm = (ConnectivityManager) plans.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the tap must only toast, and nothing may be started.
        shadowOf(cm).setActiveNetworkInfo(null);
        row(plans, R.id.rv_care_plan, 0, R.id.ll_parent).performClick();
        assertEquals(plans.getString(R.string.internet_not_available), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(plans).getNextStartedActivity());
    }
}
