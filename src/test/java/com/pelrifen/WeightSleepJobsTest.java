/*
 * Tests the weight and sleep screens: adding values, setting and deleting goals, paging through
 * timelines and opening week graphs. fromMyHealth and open reach each screen by taps, as a user
 * would. Seed rows are appended to the server.state() arrays before the first screen opens, so its
 * first request already returns them. nextPages drives a list's load-more and waits for the loaded
 * row count, and weeks() gives the count each week list must reach at its end. Checks read stored
 * records back with measure() and user() and compare views, toasts and dialogs.
 */
package com.pelrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pelrifen.activities.AddWeightGoalActivity;
import com.pelrifen.activities.CustomAddSleepActivity;
import com.pelrifen.activities.CustomAddWeightActivity;
import com.pelrifen.activities.CustomWeightGoalActivity;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.activities.SleepActivity;
import com.pelrifen.activities.SleepGraphActivity;
import com.pelrifen.activities.SleepTimeLineActivity;
import com.pelrifen.activities.WeightActivity;
import com.pelrifen.activities.WeightGraphActivity;
import com.pelrifen.activities.WeightTimeLineActivity;
import com.pelrifen.fragment.SleepDayViewFragment;
import com.pelrifen.fragment.SleepWeekViewFragment;
import com.pelrifen.fragment.WeightDayViewFragment;
import com.pelrifen.fragment.WeightWeekViewFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

/** Weight and sleep, their goals, timelines and graphs. */
public class WeightSleepJobsTest extends AppTest {

    /**
     * Launches the navigation activity signed in as the user, opens the health dashboard and then
     * the given tile, and returns the activity of the given type that the tile starts.
     */
    private static <T extends Activity> T fromMyHealth(long user, int tile, Class<T> type) {
        NavigationActivity nav = launch(startSignedIn(user), NavigationActivity.class);
        click(nav, R.id.ll_health_wellbeing_dashboard);
        click(nav, tile);
        return next(nav, type);
    }

    /**
     * Taps the view with the given id and returns the activity of the given type that this starts.
     */
    private static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        click(from, id);
        return next(from, type);
    }

    /** Shows the Week tab and taps the graph link of its first week. */
    private static void firstWeekGraph(Activity timeline, RecyclerView weeks) {
        ((ViewPager) timeline.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Moves the clock on a second before waiting for week rows, since the tap below needs a
        // row at position 0.
        advance(1000);
        waitFor("the weeks", () -> weeks.getChildCount() > 0);
        // Taps the first row's graph link; callers take the started graph activity with next().
        weeks.getChildAt(0).findViewById(R.id.tv_show_graph_details_timeline).performClick();
        idle();
    }

    /** Scrolls the list to its end once for each next page; after each, the loaded rows number the given size. */
    private static void nextPages(XRecyclerView list, List<?> rows, int... sizes) {
        // Sizes are running totals, not page sizes: with pages of ten and 32 rows the list passes
        // 20, 30 and then 32.
        for (int size : sizes) {
            // Scrolling to the last loaded row and then reporting the idle scroll state is what
            // makes the list ask for its next page.
            list.scrollToPosition(rows.size() - 1);
            idle();
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            advance(1000);
            waitFor(size + " rows", () -> rows.size() == size);
        }
    }

    /** The number of Monday-to-Sunday weeks that the days fall in. */
    private static int weeks(List<LocalDate> days) {
        // Moving each day to the Monday of its week and counting distinct Mondays gives the week
        // count; a Sunday maps to the Monday six days before it.
        return (int) days.stream().map(d -> d.with(DayOfWeek.MONDAY)).distinct().count();
    }

    @Test
    public void weightIsAddedAndShownForToday() {
        WeightActivity weight = fromMyHealth(102, R.id.tv_weight, WeightActivity.class);
        // Waiting for goalResponse makes the check run only after the goal request has answered,
        // before the no-weight view is trusted.
        waitFor("no weight today", () -> weight.goalResponse != null && weight.tvNoWeight.getVisibility() == View.VISIBLE);
        CustomAddWeightActivity add = open(weight, R.id.tv_no_weight, CustomAddWeightActivity.class);
        ((EditText) add.findViewById(R.id.ed_weight_entered)).setText("70.5");
        click(add, R.id.tv_save);
        returnTo(weight, add);
        assertEquals(70.5, measure("weights", 102, LocalDate.now()).get("weight_value").getAsDouble(), 0);
        // The saved 70.5 must appear as "70.5 KG" once the screen is back in front.
        waitFor("today's weight", () -> weight.tvTotalSteps.getText().toString().equals("70.5 KG"));
    }

    @Test
    public void weightGoalIsSetEditedAndDeleted() {
        WeightActivity weight = fromMyHealth(103, R.id.tv_weight, WeightActivity.class);
        waitFor("no goal", () -> weight.goalResponse != null && weight.llAddGoal.getVisibility() == View.VISIBLE);
        AddWeightGoalActivity goal = open(weight, R.id.ll_add_goal, AddWeightGoalActivity.class);
        // 60 kg is picked first and then replaced by a custom 72 from the other screen.
        click(goal, R.id.tv_sixty_kg);
        CustomWeightGoalActivity custom = open(goal, R.id.tv_other, CustomWeightGoalActivity.class);
        ((EditText) custom.findViewById(R.id.ed_steps_entered)).setText("72");
        click(custom, R.id.tv_save);
        returnTo(goal, custom);
        // Closing the custom value leaves no preset chosen, so done must fail with the
        // invalid-weight toast rather than save 72 or 60.
        click(goal, R.id.img_close); // back to the presets, none chosen
        assertEquals("60 kg no longer looks chosen", ContextCompat.getColor(goal, R.color.white), goal.tvSixtyKg.getCurrentTextColor());
        click(goal, R.id.tv_done);
        assertEquals(goal.getString(R.string.error_invalid_weight), ShadowToast.getTextOfLatestToast());
        // Picking 60 again is what done then saves as 103's goal.
        click(goal, R.id.tv_sixty_kg);
        click(goal, R.id.tv_done);
        returnTo(weight, goal);
        assertEquals(60, user(103).get("weight_goal").getAsLong());
        waitFor("the goal", () -> weight.tvStepsGoalLabel.getText().toString().equals("Your goal is 60 KG."));

        AddWeightGoalActivity edit = open(weight, R.id.ll_edit_goal, AddWeightGoalActivity.class);
        // Editing goes to the custom screen, where 72 replaces 60.
        CustomWeightGoalActivity other = open(edit, R.id.tv_other, CustomWeightGoalActivity.class);
        ((EditText) other.findViewById(R.id.ed_steps_entered)).setText("72");
        click(other, R.id.tv_save);
        returnTo(edit, other);
        click(edit, R.id.tv_done);
        returnTo(weight, edit);
        assertEquals(72, user(103).get("weight_goal").getAsLong());
        waitFor("the new goal", () -> weight.tvStepsGoalLabel.getText().toString().equals("Your goal is 72 KG."));

        click(weight, R.id.fab_delete_goal);
        // After the delete is confirmed, the goal reads 0 and the screen is back in its add-goal
        // state: add shown, edit and title hidden.
        waitFor("the delete", () -> "Your weight goal has been deleted.".equals(alertMessage()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, user(103).get("weight_goal").getAsLong());
        assertEquals(View.GONE, weight.llTitleParent.getVisibility());
        assertEquals(View.VISIBLE, weight.llAddGoal.getVisibility());
        assertEquals(View.GONE, weight.llEditGoal.getVisibility());
        assertEquals(weight.getString(R.string.add_your_goal), weight.tvStepsGoalLabel.getText().toString());
    }

    @Test
    public void weightTimelinePagesAndAWeekOpensTheGraph() {
        // Twelve days, then one weight a week back to week 22: four pages of days and three of weeks.
        List<LocalDate> dates = new ArrayList<>();
        for (int k = 1; k <= 32; k++) {
            // For k from 1 to 12 the dates are the last twelve days; from 13 to 32, 7 * (k - 10)
            // gives 21 to 154 days back, one a week from week 3 to week 22, 32 rows in all.
            dates.add(LocalDate.now().minusDays(k <= 12 ? k : 7 * (k - 10)));
            JsonObject r = new JsonObject();
            r.addProperty("registration_id", 104);
            r.addProperty("measure_date", dates.get(k - 1).format(DateTimeFormatter.BASIC_ISO_DATE));
            // Weights rise by a tenth per row, from 70.1 for yesterday (k = 1) to 73.2 for k = 32.
            r.addProperty("weight_value", 70 + k / 10.0);
            server.state().getAsJsonArray("weights").add(r);
        }
        WeightActivity weight = fromMyHealth(104, R.id.tv_weight, WeightActivity.class);
        WeightTimeLineActivity timeline = open(weight, R.id.ll_go_to_timeline, WeightTimeLineActivity.class);
        WeightDayViewFragment days = (WeightDayViewFragment) timeline.getSupportFragmentManager().getFragments().get(0);
        advance(1000);
        // The first page holds ten rows, and yesterday's 70.1 kg is among them.
        waitFor("the first page", () -> days.mDayilyWeightList.size() == 10);
        assertTrue(texts(timeline).contains("70.1 kg"));
        nextPages(days.recyclerview, days.mDayilyWeightList, 20, 30, 32);

        WeightWeekViewFragment weeks = (WeightWeekViewFragment) timeline.getSupportFragmentManager().getFragments().get(1);
        firstWeekGraph(timeline, weeks.recyclerview);
        WeightGraphActivity graph = next(timeline, WeightGraphActivity.class);
        ILineDataSet line = graph.lineChartWeight.getData().getDataSetByIndex(0);
        // The line's last point must be 70.1, the weight of yesterday, the newest day.
        assertEquals(70.1f, line.getEntryForIndex(line.getEntryCount() - 1).getY(), 0.001);
        // Days 1 to 12 back fall in two or three calendar weeks and the 20 weekly dates each in a
        // week of its own, so after 10 and 20 the week list ends at 22 or 23 rows.
        nextPages(weeks.recyclerview, weeks.mWeeklyWeightList, 20, weeks(dates));
    }

    @Test
    public void sleepSmileySavesTodayAndAnotherDate() {
        SleepActivity sleep = fromMyHealth(102, R.id.tv_quantity_of_sleep, SleepActivity.class);
        // Tapping the good smiley stores a sleep value of 4 for today without a save button.
        click(sleep, R.id.rb_good);
        advance(1000);
        waitFor("today's sleep saved", () -> measure("sleeps", 102, LocalDate.now()) != null);
        assertEquals(4, measure("sleeps", 102, LocalDate.now()).get("sleep_value").getAsInt());

        SleepActivity again = launch(SleepActivity.class);
        // A fresh SleepActivity reads today's 4 back and zooms the good smiley.
        waitFor("today's smiley", () -> again.sleepRating == 4);
        assertTrue(again.currentZoomedView == again.rbGood);

        CustomAddSleepActivity add = open(again, R.id.add_sleep_fab, CustomAddSleepActivity.class);
        // ll_previous moves the date back to yesterday, where great is then saved as 5.
        click(add, R.id.ll_previous);
        click(add, R.id.rb_great);
        click(add, R.id.tv_save);
        returnTo(again, add);
        assertEquals(5, measure("sleeps", 102, LocalDate.now().minusDays(1)).get("sleep_value").getAsInt());
    }

    @Test
    public void sleepThatFailsToLoadShowsTheErrorAndDropsTheLoader() throws Exception {
        // getsleepdetails answers 500 with an error body; the screen must show that body's message
        // as its toast.
        gateway("getsleepdetails", new MockResponse().setResponseCode(500).setBody("{\"error\": \"Sleep data is unavailable.\"}"));
        fromMyHealth(101, R.id.tv_quantity_of_sleep, SleepActivity.class);
        waitFor("the error", () -> "Sleep data is unavailable.".equals(ShadowToast.getTextOfLatestToast()));
        // No progress dialog may still be showing after the failure.
        assertFalse("the loader is up", ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void sleepTimelineAndGraphShowTheRatings() {
        // The first two nights fall on that Monday and Tuesday and are rated 4 - 3 * night, giving
        // 4 and then 1.
        LocalDate monday = LocalDate.now().minusWeeks(2).with(DayOfWeek.MONDAY); // nights of 4 and 1: the week shows 3
        List<LocalDate> dates = new ArrayList<>();
        dates.add(LocalDate.now().minusDays(1)); // the seeded night
        // Then one night a week from week 3 to week 22: three pages of days and of weeks.
        for (int night = 0; night < 22; night++) {
            // Nights 2 to 21 fall 3 to 22 weeks back, each rated 3; with yesterday's seeded night
            // there are 23 dates, so the day list loads 10, 20, then 23.
            dates.add(night < 2 ? monday.plusDays(night) : LocalDate.now().minusWeeks(night + 1));
            server.state().getAsJsonArray("sleeps").add(com.google.gson.JsonParser.parseString("{\"registration_id\": 101, \"measure_date\": \""
                    + dates.get(night + 1).format(DateTimeFormatter.BASIC_ISO_DATE) + "\", \"sleep_value\": " + (night < 2 ? 4 - 3 * night : 3) + "}"));
        }
        SleepActivity sleep = fromMyHealth(101, R.id.tv_quantity_of_sleep, SleepActivity.class);
        SleepTimeLineActivity timeline = open(sleep, R.id.ll_go_to_timeline, SleepTimeLineActivity.class);
        advance(1000);
        waitFor("the days", () -> texts(timeline).contains("Good"));
        SleepDayViewFragment days = (SleepDayViewFragment) timeline.getSupportFragmentManager().getFragments().get(0);
        nextPages(days.recyclerview, days.mDayilyWeightList, 20, 23);
        SleepWeekViewFragment weeks = (SleepWeekViewFragment) timeline.getSupportFragmentManager().getFragments().get(1);
        firstWeekGraph(timeline, weeks.recyclerview);
        // The Okay text must be among the week rows once the Week tab is shown.
        assertTrue(texts(timeline).contains(timeline.getString(R.string.text_okay)));
        SleepGraphActivity graph = next(timeline, SleepGraphActivity.class);
        ILineDataSet line = graph.lineChartWeight.getData().getDataSetByIndex(0);
        assertEquals(4f, line.getEntryForIndex(line.getEntryCount() - 1).getY(), 0);
        // The dates fill 22 distinct weeks: yesterday's, the week of the Monday and Tuesday two
        // weeks back, and the 20 weekly nights, so the week list ends at 22 after 10 and 20.
        nextPages(weeks.recyclerview, weeks.mWeeklyWeightList, 20, weeks(dates));
    }

    @Test
    public void measurePushesOpenTheAddScreens() {
        // Each push type opens its own add screen from the navigation activity.
        NavigationActivity nav = launch(startSignedIn(101).putExtra("notification_type", "WEIGHT-MEASURE"), NavigationActivity.class);
        next(nav, CustomAddWeightActivity.class);
        nav = launch(startSignedIn(101).putExtra("notification_type", "SLEEP-MEASURE"), NavigationActivity.class);
        next(nav, CustomAddSleepActivity.class);
    }

    @Test
    public void addScreensRejectInvalidValues() {
        signIn(101);
        CustomAddWeightActivity weight = launch(CustomAddWeightActivity.class);
        EditText value = weight.findViewById(R.id.ed_weight_entered);
        value.setText(".");
        click(weight, R.id.tv_save);
        assertEquals(weight.getString(R.string.error_invalid_weight), ShadowToast.getTextOfLatestToast());
        // Resetting makes the next assertion see the toast from 251, not the one left over from
        // ".".
        ShadowToast.reset();
        // 251 is outside the accepted range and gets the same invalid-weight message.
        value.setText("251");
        click(weight, R.id.tv_save);
        assertEquals(weight.getString(R.string.error_invalid_weight), ShadowToast.getTextOfLatestToast());
        CustomAddSleepActivity sleep = launch(CustomAddSleepActivity.class);
        // Saving with no smiley chosen gives the unselected-sleep toast.
        click(sleep, R.id.tv_save);
        assertEquals(sleep.getString(R.string.error_unselected_sleep), ShadowToast.getTextOfLatestToast());
        // Neither rejected input may have stored a record for today.
        assertTrue(measure("weights", 101, LocalDate.now()) == null && measure("sleeps", 101, LocalDate.now()) == null);
    }
}
