/*
 * Drives the steps screens through Robolectric and checks both what they show and what reaches the
 * test server. Each test starts from a signed-in user, and most reach the steps screen through
 * steps(). They then check views, toasts and dialogs, and read the stored records back with
 * measure() and user(). deviceSteps() feeds the device step history once, and the static recorded
 * flag shares that data with every test in the class, so totals such as 3000 today or 11400 two
 * days ago hold whichever test runs first.
 */
package com.pelrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.data.BarDataSet;
import com.google.android.gms.fitness.Fitness;
import com.library.General;
import com.pelrifen.activities.AddStepsGoalActivity;
import com.pelrifen.activities.CustomGoalActivity;
import com.pelrifen.activities.GraphActivity;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.activities.StepsActivity;
import com.pelrifen.activities.StepsTimeLineNewActivity;
import com.pelrifen.fragment.StepsWeekViewFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

/** Steps today, manual steps, the goal, the timeline and the weekly graph. */
public class StepsJobsTest extends AppTest {
    /**
     * Set by the first call to deviceSteps(); being static it lasts across all tests of the class,
     * so the device readings are recorded only once.
     */
    private static boolean recorded;

    /** The timeline's first day (its oldest row). */
    private static final LocalDate FIT_START = LocalDate.of(2014, 10, 28);

    /**
     * The device counted 3000 steps today, 4000 two days ago and 1200 on the timeline's first day; the seed has
     * 101's manual 7400 (today-2) and 5200 (today-1).
     */
    private static void deviceSteps() {
        if (recorded) return;
        recorded = true;
        Fitness.HistoryApi.recordSteps(System.currentTimeMillis(), 3000);
        Fitness.HistoryApi.recordSteps(atTen(LocalDate.now().minusDays(2)), 4000);
        Fitness.HistoryApi.recordSteps(atTen(FIT_START), 1200);
    }

    /**
     * Places a reading at 10:00 local time, inside the given calendar day in the system zone, so
     * it counts for that day and not for a neighbouring one.
     */
    private static long atTen(LocalDate day) {
        return day.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * Records the device steps before the screen opens so its first load already sees them, then
     * goes dashboard, steps tile, and waits until today's total is filled in before returning the
     * activity.
     */
    private static StepsActivity steps(long user) {
        deviceSteps();
        NavigationActivity nav = launch(startSignedIn(user), NavigationActivity.class);
        click(nav, R.id.ll_health_wellbeing_dashboard);
        click(nav, R.id.tv_steps);
        StepsActivity steps = next(nav, StepsActivity.class);
        waitFor("today's total", () -> steps.tvTotalSteps.getText().length() > 0);
        return steps;
    }

    @Test
    public void stepsShowsTodayAndAddsManualSteps() {
        StepsActivity steps = steps(101);
        // Today's total here is the device count alone, 3000, since user 101 has no manual steps
        // for today yet.
        assertEquals("3000", steps.tvTotalSteps.getText().toString());
        waitFor("the device days uploaded", () -> measure("fit_steps", 101, LocalDate.now()) != null);
        // Two days ago the device counted 4000; the fit_steps record holds just that, kept apart
        // from 101's manual 7400 in the steps records.
        assertEquals(4000, measure("fit_steps", 101, LocalDate.now().minusDays(2)).get("step_value").getAsLong());

        click(steps, R.id.add_steps_fab);
        CustomGoalActivity add = next(steps, CustomGoalActivity.class);
        ((EditText) add.findViewById(R.id.ed_steps_entered)).setText("500");
        click(add, R.id.tv_save);
        returnTo(steps, add);
        // The manual 500 is stored under steps, and the shown total becomes 3000 from the device
        // plus 500 manual = 3500.
        assertEquals(500, measure("steps", 101, LocalDate.now()).get("step_value").getAsLong());
        waitFor("the new total", () -> steps.tvTotalSteps.getText().toString().equals("3500"));
    }

    @Test
    public void stepsGoalIsSetEditedAndDeleted() {
        StepsActivity steps = steps(102);
        click(steps, R.id.ll_add_goal);
        AddStepsGoalActivity goal = next(steps, AddStepsGoalActivity.class);
        // tv_ten is the preset that the assertion below expects to be stored as 10000.
        click(goal, R.id.tv_ten);
        click(goal, R.id.tv_done);
        returnTo(steps, goal);
        assertEquals(10000, user(102).get("steps_goal").getAsLong());
        waitFor("the goal label", () -> steps.tvStepsGoalLabel.getText().toString().equals("Your goal is 10000 steps a day"));

        // Clearing the total lets the wait further down see it filled again, which shows the
        // screen redrew its steps after the goal changed.
        steps.tvTotalSteps.setText("");
        click(steps, R.id.ll_edit_goal);
        AddStepsGoalActivity edit = next(steps, AddStepsGoalActivity.class);
        assertEquals("10000", edit.tvOther.getText().toString());
        click(edit, R.id.tv_other);
        CustomGoalActivity other = next(edit, CustomGoalActivity.class);
        ((EditText) other.findViewById(R.id.ed_steps_entered)).setText("15000");
        click(other, R.id.tv_save);
        returnTo(edit, other);
        click(edit, R.id.tv_done);
        returnTo(steps, edit);
        assertEquals(15000, user(102).get("steps_goal").getAsLong());
        waitFor("the new goal", () -> steps.tvStepsGoalLabel.getText().toString().equals("Your goal is 15000 steps a day"));
        waitFor("the steps drawn again", () -> steps.tvTotalSteps.getText().length() > 0);
        // A real bitmap-backed canvas lets the shadow count arcs; exactly two means the track and
        // the progress are each drawn once, not stacked on an earlier draw.
        Canvas arcs = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        steps.dynamicArcView.draw(arcs);
        assertEquals("the track and the progress, once", 2, shadowOf(arcs).getArcPaintHistoryCount());

        click(steps, R.id.fab_delete_goal);
        waitFor("the delete", () -> "Your steps goal has been deleted.".equals(alertMessage()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, user(102).get("steps_goal").getAsLong());
        assertEquals(View.GONE, steps.llTitleParent.getVisibility());
    }

    @Test
    public void stepsPushOpensAddSteps() {
        // A push of type STEPS-MEASURE makes the navigation activity open the add-steps form
        // directly.
        Intent push = startSignedIn(101).putExtra("notification_type", "STEPS-MEASURE");
        NavigationActivity nav = launch(push, NavigationActivity.class);
        CustomGoalActivity add = next(nav, CustomGoalActivity.class);
        assertEquals(add.getString(R.string.text_add_steps), add.tvTitle.getText().toString());
    }

    @Test
    public void timelineListsDaysAndAWeekOpensTheGraph() {
        StepsActivity steps = steps(101);
        click(steps, R.id.ll_go_to_timeline);
        StepsTimeLineNewActivity timeline = next(steps, StepsTimeLineNewActivity.class);
        // 5200 is yesterday, the seed's manual steps only; 11400 is two days ago, the device's
        // 4000 plus the manual 7400.
        waitFor("the days", () -> texts(timeline).contains("5200 steps"));
        assertTrue(texts(timeline).contains("11400 steps"));
        ((ViewPager) timeline.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        StepsWeekViewFragment week = (StepsWeekViewFragment) timeline.getSupportFragmentManager().getFragments().get(1);
        DateTimeFormatter medium = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.US);
        // The first week row is the seven days ending today, so its label runs from today minus 6
        // to today.
        assertEquals(LocalDate.now().minusDays(6).format(medium) + "-" + LocalDate.now().format(medium),
                ((TextView) week.rvStepsTimeline.getChildAt(0).findViewById(R.id.tv_date_timeline)).getText().toString());
        // Weeks without steps are not listed; the last row is the oldest block, the days left over after whole weeks.
        View oldest = week.rvStepsTimeline.getChildAt(week.rvStepsTimeline.getChildCount() - 1);
        // Days from the first day to today, modulo 7: with 100 days between them, 100 % 7 = 2, so
        // the oldest block spans FIT_START to FIT_START plus 2 and holds only its 1200 device
        // steps.
        long leftOver = ChronoUnit.DAYS.between(FIT_START, LocalDate.now()) % 7;
        assertEquals(FIT_START.format(medium) + "-" + FIT_START.plusDays(leftOver).format(medium),
                ((TextView) oldest.findViewById(R.id.tv_date_timeline)).getText().toString());
        assertEquals("1200 steps", ((TextView) oldest.findViewById(R.id.tv_steps_timeline)).getText().toString());
        week.rvStepsTimeline.getChildAt(0).findViewById(R.id.tv_show_graph_details_timeline).performClick();
        idle();
        GraphActivity graph = next(timeline, GraphActivity.class);
        waitFor("the bars", () -> graph.mChart.getData() != null);
        // The bars are the seven days from today minus 6, so index 4 is two days ago (11400) and
        // index 5 is yesterday (5200).
        BarDataSet bars = (BarDataSet) graph.mChart.getData().getDataSetByIndex(0);
        assertEquals(7, bars.getEntryCount());
        assertEquals(11400f, bars.getEntryForIndex(4).getY(), 0);
        assertEquals(5200f, bars.getEntryForIndex(5).getY(), 0);

        // A week tapped just before the user leaves the screen opens nothing once the device answers.
        week.rvStepsTimeline.getChildAt(0).findViewById(R.id.tv_show_graph_details_timeline).performClick();
        // The fragment is removed before the pending work runs, so the device answer arrives with
        // no fragment left to start the graph from.
        timeline.getSupportFragmentManager().beginTransaction().remove(week).commitNow();
        idle();
        assertNull(shadowOf(timeline).getNextStartedActivity());
    }

    @Test
    public void addStepsChecksTheCount() {
        signIn(101);
        // The add_steps extra opens the form as the add-steps screen, the one that checks the
        // count.
        CustomGoalActivity add = launch(new Intent(General.getInstance(), CustomGoalActivity.class).putExtra("add_steps", 1), CustomGoalActivity.class);
        EditText count = add.findViewById(R.id.ed_steps_entered);
        count.setText("0");
        // 0 is below the least count allowed and 40001 is above 40000; each gets its own toast,
        // and the screen must stay open.
        click(add, R.id.tv_save);
        assertEquals(add.getString(R.string.error_steps_should_be_grater) + " 0", ShadowToast.getTextOfLatestToast());
        count.setText("40001");
        click(add, R.id.tv_save);
        assertEquals(add.getString(R.string.steps_should_be_less_than_or_equalto) + " 40000", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }
}
