/*
 * Robolectric tests drive booking a service appointment and sending a service enquiry from the
 * dashboard, checking each result on screen and in the test server's JSON state read through
 * server.state(). Each test signs in as user 101 and opens the navigation screen. gpProviders then
 * walks through category, service and provider list, and the caller answers the provider dialog
 * that follows: No goes through a provider list, Yes goes straight to the calendar. Child screens
 * come from next on the screen that started them. Their RESULT_OK is handed back up the chain by
 * hand with receiveResult, from the innermost screen outwards.
 */
package com.pelrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.api.response.base.notification.AppNotificationsItem;
import com.pelrifen.activities.CalendarActivity;
import com.pelrifen.activities.InquiryFormActivity;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.activities.ProfessionalListActivity;
import com.pelrifen.activities.ServiceDetailActivity;
import com.pelrifen.activities.TimeAvailibilityActivity;
import com.pelrifen.fragment.MyCalendarNewFragment;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** Book a service appointment and send a service enquiry. */
public class BookingJobsTest extends AppTest {

    /** Clicks the nearest clickable holder of the visible text under root. */
    static void clickText(View root, String text) {
        // withText returns the first view under root that shows the text. Null means the text is
        // not on screen, and the method fails with a message that names the text.
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no '" + text + "' on screen");
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // The loop above climbs from the matched view to the first ancestor with an
        // OnClickListener, because a text usually sits in a plain TextView inside a clickable row.
        // The click goes to that ancestor, and idle follows so the caller checks the screen after
        // the click's posted work.
        v.performClick();
        idle();
    }

    /**
     * Searches only the activity's own window. Text inside a dialog needs the dialog's decor view
     * instead, as the tests do with ShadowDialog.getLatestDialog().
     */
    static void clickText(Activity a, String text) {
        clickText(a.getWindow().getDecorView(), text);
    }

    /** Dashboard ▸ Book a Service ▸ Medical ▸ GP consultation: the providers of the service. */
    private static ServiceDetailActivity gpProviders(NavigationActivity nav) {
        // Each step waits for server data before clicking: the categories must list Medical, and
        // the service's provider list must show the expected provider. The provider-choice dialog
        // is left open for the caller.
        click(nav, R.id.ll_book_service_dashboard);
        waitFor("categories", () -> texts(nav).contains("Medical"));
        clickText(nav, "Medical");
        clickText(nav, "GP consultation");
        ServiceDetailActivity detail = next(nav, ServiceDetailActivity.class);
        waitFor("providers", () -> texts(detail).contains("Harbour Care"));
        return detail;
    }

    /**
     * One forward step is enough because the tests book only one or two days ahead. Only month
     * numbers are compared, so a step from December into January is also caught (1 differs from
     * 12).
     */
    private static void tapDay(CalendarActivity calendar, LocalDate day) {
        if (day.getMonthValue() != LocalDate.now().getMonthValue()) clickText(calendar, ">");
        // getEvents is non-null once availability for that date has loaded. Tapping earlier would
        // find no slots.
        waitFor("available days", () -> calendar.getEvents(day.getYear(), day.getMonthValue(), day.getDayOfMonth()) != null);
        // Clicks the first view in the calendar grid whose text is the day number.
        clickText(calendar.calendarView, String.valueOf(day.getDayOfMonth()));
    }

    /**
     * Books through the provider list, then proves the slot is used up and that the booking
     * appears in My Calendar.
     */
    @Test
    public void bookAnAppointmentThroughAProfessional() {
        NavigationActivity nav = launch(startSignedIn(101), NavigationActivity.class);
        ServiceDetailActivity detail = gpProviders(nav);
        // No chooses a provider from a list. bookingAndEnquiryErrors answers Yes instead, which
        // skips that list.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "No");
        clickText(detail, "Select Provider");
        ProfessionalListActivity professionals = next(detail, ProfessionalListActivity.class);
        assertTrue(texts(professionals).contains("John Smith"));
        clickText(professionals, "Book Service");
        CalendarActivity calendar = next(professionals, CalendarActivity.class);
        LocalDate day = LocalDate.now().plusDays(1);
        tapDay(calendar, day);
        // Peeked before next takes the started activity, so the times screen can be relaunched
        // later with the same extras.
        Intent timesIntent = shadowOf(calendar).peekNextStartedActivity();
        TimeAvailibilityActivity times = next(calendar, TimeAvailibilityActivity.class);
        waitFor("times", () -> texts(times).contains("10:00 AM"));
        clickText(times, "10:00 AM");
        click(times, R.id.btn_preview);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(shows(preview, "John Smith"));
        preview.findViewById(R.id.tv_confirm_service).performClick();
        // The expected date is a two-digit day, English short month and four-digit year. Locale.US
        // keeps the month name English whatever the default locale is.
        String booked = "Your GP consultation appointment with John Smith is booked for " + day.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)) + " at 10:00 AM.";
        waitFor("booked", () -> shows(ShadowDialog.getLatestDialog(), booked));
        // Advancing the clock lets the delayed close after the success dialog run, so the times
        // screen can be finishing with RESULT_OK.
        advance(2000);
        assertTrue(times.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(times).getResultCode());
        // Results pass outward in launch order reversed: times to calendar, calendar to
        // professionals, professionals to detail. Each screen closes on its child's RESULT_OK,
        // which the final assertion checks.
        shadowOf(calendar).receiveResult(times.getIntent(), Activity.RESULT_OK, null);
        shadowOf(professionals).receiveResult(calendar.getIntent(), Activity.RESULT_OK, null);
        shadowOf(detail).receiveResult(professionals.getIntent(), Activity.RESULT_OK, null);
        assertTrue(calendar.isFinishing() && professionals.isFinishing() && detail.isFinishing());

        // Reopening the same day shows 09:00 AM but no longer 10:00 AM, so the booking removed the
        // slot on the server.
        TimeAvailibilityActivity again = launch(timesIntent, TimeAvailibilityActivity.class);
        waitFor("times again", () -> texts(again).contains("09:00 AM"));
        assertFalse(texts(again).contains("10:00 AM"));

        nav.onBackPressed();
        idle();
        click(nav, R.id.ll_calendar_dashboard);
        MyCalendarNewFragment month = (MyCalendarNewFragment) nav.getSupportFragmentManager().findFragmentById(R.id.flContainerFragment);
        waitFor("my calendar", () -> !month.mDataList.isEmpty());
        // Same month test as tapDay, here done with the fragment's right arrow.
        if (day.getMonthValue() != LocalDate.now().getMonthValue()) click(nav, R.id.iv_right_arrow);
        String date = day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        // mDataList holds one entry per day of the shown month. The booked day's entry sits at
        // index day minus 1, so the 15th is at 14, and its date must begin with the booked day in
        // dd/MM/yyyy form.
        waitFor("the day's month", () -> month.mDataList.size() == day.lengthOfMonth() && month.mDataList.get(day.getDayOfMonth() - 1).getDate().startsWith(date));
        boolean shown = false;
        // |= keeps the flag true once any appointment on that day ends at 10:00 AM for the GP
        // consultation service.
        for (AppNotificationsItem a : month.mDataList.get(day.getDayOfMonth() - 1).getDateNotifications().getAppNotifications()) {
            shown |= a.getCalDate().endsWith("10:00 AM") && a.getServiceTypeName().equals("GP consultation");
        }
        assertTrue(shown);
    }

    /**
     * Sends an enquiry to the chosen provider and checks the stored record and the sent-enquiries
     * list.
     */
    @Test
    public void sendAServiceEnquiry() {
        NavigationActivity nav = launch(startSignedIn(101), NavigationActivity.class);
        ServiceDetailActivity detail = gpProviders(nav);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "No");
        clickText(detail, "Make inquiry");
        InquiryFormActivity form = next(detail, InquiryFormActivity.class);
        assertTrue(texts(form).contains("Harbour Care"));
        ((TextView) form.findViewById(R.id.ed_inquiry)).setText("Can I see a GP on Saturday?");
        // The send action is fired as a menu item, not by tapping the toolbar.
        form.onOptionsItemSelected(new RoboMenuItem(R.id.action_inquiry));
        waitFor("sent", () -> shows(ShadowDialog.getLatestDialog(), "Your enquiry has been sent to Harbour Care."));
        advance(2000);
        assertTrue(form.isFinishing());
        shadowOf(detail).receiveResult(form.getIntent(), Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());
        JsonObject kept = null;
        // The loop keeps the last element of enquiries, which is the one this test just added.
        for (JsonElement e : server.state().getAsJsonArray("enquiries")) kept = e.getAsJsonObject();
        assertEquals("Can I see a GP on Saturday?", kept.get("details").getAsString());
        assertEquals(104, kept.get("to").getAsLong());

        nav.onBackPressed();
        idle();
        // The enquiry tile lists sent enquiries by service name.
        click(nav, R.id.ll_enquiry_dashboard);
        waitFor("sent enquiries", () -> texts(nav).contains("GP consultation"));
    }

    /** The service-type popup's "My communities" reloads the categories; a search pick opens its providers. */
    @Test
    public void searchCommunityServices() {
        NavigationActivity nav = launch(startSignedIn(101), NavigationActivity.class);
        click(nav, R.id.ll_book_service_dashboard);
        waitFor("categories", () -> texts(nav).contains("Medical"));
        // Lets pending delayed work after the category load run before the popup opens.
        advance(1000);
        nav.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_info));
        ShadowDialog.getLatestDialog().findViewById(R.id.rd_my_communities).performClick();
        // Requiring Medical to be gone proves the list was replaced by community categories, not
        // appended to.
        waitFor("community services", () -> texts(nav).contains("Allied health") && !texts(nav).contains("Medical"));
        AutoCompleteTextView search = nav.findViewById(R.id.autoComplete);
        search.setText("Podi");
        // Typing a prefix must narrow the adapter to exactly one suggestion.
        waitFor("suggestion", () -> search.getAdapter().getCount() == 1);
        // The listener is called directly with null parent and view, so this works only while it
        // reads the position alone.
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        ServiceDetailActivity detail = next(nav, ServiceDetailActivity.class);
        waitFor("providers", () -> texts(detail).contains("City Physio"));
        assertEquals("Podiatry", search.getText().toString());
    }

    /** Booking again with a past provider: preview with no time; the preview of a time taken meanwhile (code 111); an empty enquiry. */
    @Test
    public void bookingAndEnquiryErrors() {
        NavigationActivity nav = launch(startSignedIn(101), NavigationActivity.class);
        ServiceDetailActivity detail = gpProviders(nav);
        // Yes rebooks with a past provider and opens the calendar straight from the detail screen.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        CalendarActivity calendar = next(detail, CalendarActivity.class);
        LocalDate day = LocalDate.now().plusDays(2);
        tapDay(calendar, day);
        TimeAvailibilityActivity times = next(calendar, TimeAvailibilityActivity.class);
        waitFor("times", () -> texts(times).contains("11:00 AM"));
        assertTrue(texts(times).contains("John Smith"));
        // Previewing before a time is picked is refused with a toast.
        click(times, R.id.btn_preview);
        assertEquals("Please select a time.", ShadowToast.getTextOfLatestToast());

        clickText(times, "11:00 AM");
        // A booking for the same day and 11:00 AM is added to the server after the slot was
        // picked, with the date in yyyyMMdd form. Confirming must then fail.
        server.state().getAsJsonArray("bookings").add(com.google.gson.JsonParser.parseString("{\"cal_id\":1,\"registration_id\":103,\"resource_id\":102,\"service_id\":21,\"date\":\""
                + day.format(DateTimeFormatter.BASIC_ISO_DATE) + "\",\"time\":\"11:00 AM\",\"status\":\"New\"}"));
        click(times, R.id.btn_preview);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(shows(preview, "GP consultation"));
        preview.findViewById(R.id.tv_confirm_service).performClick();
        waitFor("refused", () -> "This time is no longer available. Please choose another.".equals(ShadowToast.getTextOfLatestToast()));
        // The refused booking leaves the times screen open for another choice.
        assertFalse(times.isFinishing());

        // The detail screen is still open because no result was returned to it. The enquiry form
        // is sent empty.
        clickText(detail, "Make inquiry");
        InquiryFormActivity form = next(detail, InquiryFormActivity.class);
        form.onOptionsItemSelected(new RoboMenuItem(R.id.action_inquiry));
        assertEquals("Please enter inquiry details.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns false for a null dialog, otherwise searches the dialog's whole window for the text.
     */
    static boolean shows(Dialog d, String text) {
        return d != null && withText(d.getWindow().getDecorView(), text) != null;
    }
}
