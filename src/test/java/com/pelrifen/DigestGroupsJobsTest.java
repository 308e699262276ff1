/*
 * Robolectric tests drive the daily digest, group and activity screens through their views, then
 * check both what is on screen and what the fake server has stored. Each test starts from
 * home(user) and moves on by clicking or tapping, following each newly started activity with next.
 * The text helpers search the view tree depth first, and any view that is not VISIBLE hides its
 * whole subtree from them. tap then climbs from the matched text to its nearest clickable
 * ancestor. row and participant read the server back to confirm that each action was saved.
 */
package com.pelrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelrifen.Util.Utils;
import com.pelrifen.activities.ActivityDetaillActivity;
import com.pelrifen.activities.ArticleDetaillActivity;
import com.pelrifen.activities.ComposeMessageActivity;
import com.pelrifen.activities.ForumsDetaillActivity;
import com.pelrifen.activities.GroupsDetaillActivity;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.activities.SplashActivity;
import com.pelrifen.fragment.DailyDigestFragment;
import com.pelrifen.fragment.GroupsParentFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What's happening, groups and activities. A tall screen shows every list row. */
@Config(qualifiers = "h1200dp")
public class DigestGroupsJobsTest extends AppTest {

    /** A returning user's start: the splash refreshes the stored user, then the home screen opens. */
    private static NavigationActivity home(long user) {
        // The user is signed in before the splash is launched, and time is advanced by 3000 before
        // the test waits for the splash to start another activity.
        signIn(user);
        SplashActivity splash = launch(SplashActivity.class);
        advance(3000);
        // peekNextStartedActivity leaves the queued intent in place, so next can still pick it up
        // and open it as the NavigationActivity.
        waitFor("home", () -> shadowOf(splash).peekNextStartedActivity() != null);
        return next(splash, NavigationActivity.class);
    }

    /**
     * Returns the first visible TextView in depth-first, child-index order whose trimmed text
     * equals the string exactly, case included, or null if there is none.
     */
    private static View find(View view, String text) {
        // A non-visible view ends the search for its whole subtree, so a VISIBLE child inside a
        // GONE parent is never found.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Trimming lets a label padded with spaces still match, but otherwise the match must be
        // exact.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return view;
        // The loop condition re-checks instanceof, so the loop runs zero times for a plain View.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /**
     * A missing text becomes an assertion failure that names the text, rather than a
     * NullPointerException later on.
     */
    private static View need(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("nothing shows " + text);
        return v;
    }

    /** Taps what shows this text: the nearest clickable view holding it. */
    private static void tap(View root, String text) {
        View v = need(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // Each tap ends with idle, so callers check the click's effects without calling idle
        // themselves.
        v.performClick();
        idle();
    }

    /** The view of the given tab (0 my groups, 1 all groups, 2 activities) of the Groups screen. */
    private static View groupsTab(NavigationActivity nav, int tab) {
        // The cast assumes the Groups screen fills flContainerFragment; if any other fragment is
        // there, the cast throws ClassCastException.
        GroupsParentFragment groups = (GroupsParentFragment) nav.getSupportFragmentManager().findFragmentById(R.id.flContainerFragment);
        // The tab's view comes from the pager adapter, so callers can search a tab that is not the
        // selected page, as joinGroupAndMessageMembers does with tabs 0 and 1 in one wait.
        return groups.pagerAdapter.getItem(tab).getView();
    }

    private static View screen(android.app.Activity a) {
        // The decor view is the root of the window, so a search from it covers the toolbar as well
        // as the content.
        return a.getWindow().getDecorView();
    }

    private static JsonObject row(String table, long id) {
        // Looks a row up by its "id" column in the named table of the fake server.
        return server.find(table, "id", id);
    }

    /** The row (its outermost layout) showing this name. */
    private static View rowOf(View root, String name) {
        // Assumes the name's TextView sits exactly two levels below the row layout; if the layout
        // changes, the findViewById calls on the result return null.
        return (View) need(root, name).getParent().getParent();
    }

    /**
     * Scans the activity's participants for the entry whose registration_id equals user, and
     * returns null when the user is not listed, which is how a removal is confirmed.
     */
    private static JsonObject participant(long activity, long user) {
        for (JsonElement e : row("activities", activity).getAsJsonArray("participants")) {
            if (e.getAsJsonObject().get("registration_id").getAsLong() == user) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void readWhatsHappening() {
        NavigationActivity nav = home(101);
        click(nav, R.id.ll_whats_happening);
        waitFor("today's digest", () -> shows(screen(nav), "Five tips for a healthy heart") && shows(screen(nav), "Share your walking routes"));
        DailyDigestFragment digest = (DailyDigestFragment) nav.getSupportFragmentManager().findFragmentById(R.id.flContainerFragment);
        String today = Utils.getCurrentDateFormatToDayDDMMYYYY();
        // Only the digest's own arrows are on screen; the Articles tab also has an ll_next, but it
        // is not shown.
        assertFalse("the tabs have no arrows of their own", digest.pagerAdapter.getItem(0).getView().findViewById(R.id.ll_next).isShown());

        // Pressing next while today is shown leaves the date on today, as the following assertion
        // checks.
        click(nav, R.id.ll_next);
        assertEquals(today, digest.tvDate.getText().toString());
        // Pressing previous moves back one day, and yesterday's article replaces today's.
        click(nav, R.id.ll_previous);
        waitFor("yesterday's article", () -> shows(screen(nav), "Managing stress"));
        assertFalse(shows(screen(nav), "Five tips for a healthy heart"));
        click(nav, R.id.ll_next);
        waitFor("today again", () -> shows(screen(nav), "Five tips for a healthy heart"));
        assertEquals(today, digest.tvDate.getText().toString());

        tap(screen(nav), "Five tips for a healthy heart");
        ArticleDetaillActivity article = next(nav, ArticleDetaillActivity.class);
        waitFor("the article", () -> shows(screen(article), "Walk daily, eat greens, sleep well, drink water and keep in touch with friends."));
        assertTrue(shows(article.flowLayoutDocs, "Heart tips.pdf"));
        assertFalse("no participants on an article", shows(screen(article), "Participants"));
        assertTrue(shows(article.flowLayoutSource, "https://harbourcare.example.org/heart"));
        // Tapping the video link starts an activity whose data is exactly that URL.
        tap(article.flowLayoutVideo, "https://www.youtube.com/watch?v=M7lc1UVf-VE");
        assertEquals("https://www.youtube.com/watch?v=M7lc1UVf-VE", shadowOf(article).getNextStartedActivity().getDataString());

        // The digest is tapped again while the article is still open; the forum is the next
        // activity that nav starts.
        tap(screen(nav), "Share your walking routes");
        ForumsDetaillActivity forum = next(nav, ForumsDetaillActivity.class);
        waitFor("the forum", () -> shows(screen(forum), "Post your favourite routes."));

        // The Articles tab's own (hidden) previous arrow moves from the digest's day.
        View articles = digest.pagerAdapter.getItem(0).getView();
        // performClick is called directly because this arrow is hidden, and tap would fail since
        // find skips non-visible views.
        articles.findViewById(R.id.ll_previous).performClick();
        waitFor("yesterday's article in the tab", () -> shows(articles, "Managing stress"));
    }

    /** Links the app cannot open are refused with a message instead. */
    @Test
    public void invalidArticleLinks() {
        NavigationActivity nav = home(101);
        click(nav, R.id.ll_whats_happening);
        waitFor("today's digest", () -> shows(screen(nav), "Five tips for a healthy heart"));
        click(nav, R.id.ll_previous);
        waitFor("yesterday's article", () -> shows(screen(nav), "Managing stress"));
        tap(screen(nav), "Managing stress");
        ArticleDetaillActivity article = next(nav, ArticleDetaillActivity.class);
        // This article's video link has no scheme, unlike today's https link.
        waitFor("the article", () -> shows(article.flowLayoutVideo, "youtube.com/watch?v=M7lc1UVf-VE"));
        tap(article.flowLayoutVideo, "youtube.com/watch?v=M7lc1UVf-VE");
        assertEquals(article.getString(R.string.error_invalid_video_link), ShadowToast.getTextOfLatestToast());
        // The source shows a name rather than a URL, and it is refused in the same way.
        tap(article.flowLayoutSource, "Harbour Care");
        assertEquals(article.getString(R.string.error_invalid_sourcelink), ShadowToast.getTextOfLatestToast());
        // Neither refused link starts an activity.
        assertNull(shadowOf(article).getNextStartedActivity());
    }

    @Test
    public void joinGroupAndMessageMembers() {
        NavigationActivity nav = home(101);
        click(nav, R.id.ll_groups);
        // User 101 already belongs to Walking buddies and, as the next line checks, not yet to
        // Healthy hearts.
        waitFor("groups", () -> shows(groupsTab(nav, 0), "Walking buddies") && shows(groupsTab(nav, 1), "Healthy hearts"));
        assertFalse(shows(groupsTab(nav, 0), "Healthy hearts"));

        tap(groupsTab(nav, 1), "Healthy hearts");
        GroupsDetaillActivity group = next(nav, GroupsDetaillActivity.class);
        waitFor("the group", () -> group.llJoinGroup.isShown());
        // Before joining, the join button shows and the members entry is hidden.
        assertEquals(View.GONE, group.llMembers.getVisibility());
        assertTrue(shows(group.rvArticles, "Five tips for a healthy heart") && shows(group.rvBlogs, "Share your walking routes"));
        click(group, R.id.ll_join_group);
        waitFor("joined", () -> "You have joined Healthy hearts.".equals(alertMessage()));
        // The group screen finishes only after time is advanced past the alert.
        advance(2000);
        assertTrue(group.isFinishing());
        // Joining adds user 101 to the members of group 901 on the server.
        assertTrue(row("groups", 901).getAsJsonArray("members").toString().contains("101"));

        // Reopening Groups from the fragment tagged "Navigation" reloads the tabs, so the joined
        // group moves into My groups.
        tap(nav.getSupportFragmentManager().findFragmentByTag("Navigation").getView(), "Groups");
        waitFor("my groups", () -> shows(groupsTab(nav, 0), "Healthy hearts"));
        tap(groupsTab(nav, 0), "Healthy hearts");
        GroupsDetaillActivity joined = next(nav, GroupsDetaillActivity.class);
        waitFor("members", () -> joined.llMembers.isShown());
        assertEquals(View.GONE, joined.llJoinGroup.getVisibility());
        // The member count reads 3 once user 101 has joined.
        assertEquals("3", joined.tvMembers.getText().toString());

        click(joined, R.id.ll_members);
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(popup, "Send email");
        // With no member ticked, Send email starts no activity.
        assertNull("nobody ticked: nothing is sent", shadowOf(joined).getNextStartedActivity());
        ((View) need(popup, "John Smith").getParent()).findViewById(R.id.cb_member).performClick();
        // John Smith's checkbox, found in the parent of his name, has been ticked, so the compose
        // screen opens with exactly that one chip.
        tap(popup, "Send email");
        ComposeMessageActivity compose = next(joined, ComposeMessageActivity.class);
        assertEquals(1, compose.mChipsInput.getSelectedChipList().size());
        assertEquals("John Smith", compose.mChipsInput.getSelectedChipList().get(0).getLabel());
    }

    /** A closed group takes a request instead; a group with sub-groups only lists them. */
    @Test
    public void closedGroupAndSubGroups() {
        NavigationActivity nav = home(101);
        click(nav, R.id.ll_groups);
        waitFor("all groups", () -> shows(groupsTab(nav, 1), "Carers circle"));
        tap(groupsTab(nav, 1), "Carers circle");
        GroupsDetaillActivity closed = next(nav, GroupsDetaillActivity.class);
        waitFor("the group", () -> closed.llJoinGroup.isShown());
        click(closed, R.id.ll_join_group);
        waitFor("requested", () -> "Your request to join Carers circle has been sent to the group leader.".equals(alertMessage()));
        // A closed group stores the request under "requested", not under "members".
        assertTrue(row("groups", 902).getAsJsonArray("requested").toString().contains("101"));
        tap(groupsTab(nav, 1), "Carers circle");
        GroupsDetaillActivity again = next(nav, GroupsDetaillActivity.class);
        // Once a request is pending, only the group options show: neither join nor members.
        waitFor("the group", () -> again.llGroupOptions.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.llJoinGroup.getVisibility());
        assertEquals(View.GONE, again.llMembers.getVisibility());

        tap(groupsTab(nav, 1), "Harbour community");
        GroupsDetaillActivity parent = next(nav, GroupsDetaillActivity.class);
        // A group with sub-groups lists them and shows neither join nor members.
        waitFor("sub-groups", () -> shows(parent.rvSubGroups, "Walking buddies"));
        assertEquals(View.GONE, parent.llJoinGroup.getVisibility());
        assertEquals(View.GONE, parent.llMembers.getVisibility());
        tap(parent.rvSubGroups, "Walking buddies");
        GroupsDetaillActivity sub = next(parent, GroupsDetaillActivity.class);
        // User 101 belongs to this sub-group, so its members entry shows.
        waitFor("the sub-group", () -> sub.llMembers.isShown());
        tap(sub.rvActivities, "Chair yoga");
        ActivityDetaillActivity activity = next(sub, ActivityDetaillActivity.class);
        waitFor("the activity", () -> shows(screen(activity), "Seated stretches for all abilities."));
        // The participants list stays hidden for user 101 on this activity.
        assertEquals(View.GONE, activity.llParticipants.getVisibility());
    }

    @Test
    public void leaderRecordsAttendance() {
        // User 103 opens the activity whose participants the test checks in and out.
        NavigationActivity nav = home(103);
        click(nav, R.id.ll_groups);
        waitFor("activities", () -> shows(groupsTab(nav, 2), "Morning walking group"));
        tap(groupsTab(nav, 2), "Morning walking group");
        ActivityDetaillActivity activity = next(nav, ActivityDetaillActivity.class);
        waitFor("participants", () -> shows(activity.rvParticipants, "Alice Brown"));
        assertEquals(View.VISIBLE, activity.youtubePlayerView.getVisibility());

        // The first press checks the participant in: the row then offers "Check out" and the
        // server marks attended true.
        rowOf(activity.rvParticipants, "Alice Brown").findViewById(R.id.tv_check_in_out).performClick();
        waitFor("checked in", () -> "Alice Brown has been checked in.".equals(alertMessage()) && shows(rowOf(activity.rvParticipants, "Alice Brown"), "Check out"));
        assertTrue(participant(801, 101).get("attended").getAsBoolean());
        // A second press checks out: the exit time appears and a non-empty exit_date is stored.
        rowOf(activity.rvParticipants, "Alice Brown").findViewById(R.id.tv_check_in_out).performClick();
        waitFor("checked out", () -> rowOf(activity.rvParticipants, "Alice Brown").findViewById(R.id.tv_exit_time).getVisibility() == View.VISIBLE);
        assertFalse(participant(801, 101).get("exit_date").getAsString().isEmpty());

        rowOf(activity.rvParticipants, "John Smith").findViewById(R.id.tv_check_in_out).performClick();
        waitFor("checked in", () -> shows(rowOf(activity.rvParticipants, "John Smith"), "Check out"));
        // Cancelling a check-in returns the row to "Check in" and sets attended back to false.
        rowOf(activity.rvParticipants, "John Smith").findViewById(R.id.iv_cancel_attendant).performClick();
        waitFor("cancelled", () -> shows(rowOf(activity.rvParticipants, "John Smith"), "Check in"));
        assertFalse(participant(801, 102).get("attended").getAsBoolean());
        // Delete removes both the row and the participant entry, so participant returns null.
        rowOf(activity.rvParticipants, "John Smith").findViewById(R.id.iv_delete).performClick();
        waitFor("removed", () -> !shows(activity.rvParticipants, "John Smith"));
        assertNull(participant(801, 102));
    }
}
