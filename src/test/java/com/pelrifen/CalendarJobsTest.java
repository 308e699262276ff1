/*
 * Robolectric tests cover My Calendar's month view and day detail, appointment and to-do screens,
 * today's notifications and the QR scan. Screens start from a signed-in home launch or a
 * push-style launch carrying notification_type and an id extra. shown reads whichever fragment
 * fills flContainerFragment. Where views expose no getter, private fields are read by reflection:
 * CalendarView.mSchemeDates for the day marks and CodeScanner.mCamera for the camera. Data comes
 * from server.state(), which the tests seed and inspect, or from a stubbed gateway response.
 * Touches on the month grid are synthetic down/up pairs at computed cell centres. One test
 * switches the default locale, and restoreLocale resets it after every test.
 */
package com.pelrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelrifen.Util.calendarview.CalendarView;
import com.pelrifen.activities.AppointmentActivity;
import com.pelrifen.activities.CalendarDetailActivity;
import com.pelrifen.activities.CustomGoalActivity;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.activities.TodoActivity;
import com.pelrifen.codescanner.CodeScanner;
import com.pelrifen.fragment.DashboardFragment;
import com.pelrifen.fragment.MyCalendarNewFragment;
import com.pelrifen.fragment.QrScannerFragment;
import com.pelrifen.fragment.TodaySNotificationsFragment;

import okhttp3.mockwebserver.MockResponse;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** My Calendar, appointments, to-dos, today's notifications and the QR scan. */
public class CalendarJobsTest extends AppTest {

    /**
     * A signed-in launch of the home screen for the given user id.
     */
    private static NavigationActivity home(long user) {
        return launch(startSignedIn(user), NavigationActivity.class);
    }

    /**
     * Adds the push extras, for example APPOINTMENT-DETAILS with cal_id 402, so the home screen
     * opens that item on top of itself.
     */
    private static NavigationActivity push(long user, String type, String idKey, String id) {
        return launch(startSignedIn(user).putExtra("notification_type", type).putExtra(idKey, id), NavigationActivity.class);
    }

    /**
     * The fragment currently in the main container, or null if none.
     */
    private static Fragment shown(NavigationActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContainerFragment);
    }

    /** The month grid is drawn, then the day's cell (Sunday first) is tapped. */
    private static void tapDay(View month, LocalDate day) {
        // Drawing onto a bitmap of the view's size makes sure the grid has been drawn before the
        // touch. The view must already have a width and height above zero, or createBitmap throws.
        month.draw(new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888)));
        // getValue runs Monday 1 to Sunday 7, so % 7 makes Sunday column 0. For a month whose 1st
        // is a Wednesday (3), the 10th gets index 3 + 9 = 12.
        int first = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7, index = first + day.getDayOfMonth() - 1;
        // Rows are the cells used rounded up to whole weeks. With first 3 and 31 days, (3 + 31 +
        // 6) / 7 = 5.
        int rows = (first + day.lengthOfMonth() + 6) / 7;
        // The tap lands at the cell's centre. Index 12 is column 5 and row 1, so x = 5.5 * width /
        // 7 and y = 1.5 * height / rows.
        float x = (index % 7 + 0.5f) * month.getWidth() / 7, y = (index / 7 + 0.5f) * month.getHeight() / rows;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same time and point form a single tap.
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Whether the calendar holds the items of the day's month. */
    private static boolean shows(MyCalendarNewFragment calendar, LocalDate day) {
        // The list's first entry carries the month as two digits, compared with the day's month
        // padded the same way. An empty list gives false.
        return !calendar.mDataList.isEmpty() && MyCalendarNewFragment.getMonth(calendar.mDataList.get(0).getDate()).equals(String.format("%02d", day.getMonthValue()));
    }

    @SuppressWarnings("unchecked")
    private static List<Integer> marks(CalendarView view, LocalDate day) throws Exception {
        Field f = CalendarView.class.getDeclaredField("mSchemeDates");
        f.setAccessible(true);
        List<Integer> colours = new ArrayList<>();
        com.pelrifen.Util.calendarview.Calendar c = ((Map<String, com.pelrifen.Util.calendarview.Calendar>) f.get(view)).get(day.format(DateTimeFormatter.BASIC_ISO_DATE));
        for (com.pelrifen.Util.calendarview.Calendar.Scheme s : c.getSchemes()) colours.add(s.getShcemeColor());
        return colours;
    }

    /**
     * Captured when the class loads, before any test changes the locale.
     */
    private static final Locale DEVICE_LOCALE = Locale.getDefault();

    @After
    public void restoreLocale() {
        // Puts the original default locale back after each test, so the French locale set in one
        // test does not affect the others.
        Locale.setDefault(DEVICE_LOCALE);
    }

    /** The time shown in a list's first row. */
    private static String firstTime(RecyclerView list) {
        // getChildAt(0) is the first laid-out row, so the list must already show at least one row.
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_time)).getText().toString();
    }

    private static int colour(int id) {
        // Resolves a colour resource to the int that the scheme colours are compared with.
        return RuntimeEnvironment.getApplication().getColor(id);
    }

    /** The calendar on a phone whose language is not English: the server's English times still show in the rows and the appointment. */
    @Test
    public void calendarShowsTheMonthAndADaysItems() throws Exception {
        Locale.setDefault(Locale.FRANCE);
        NavigationActivity nav = home(101);
        click(nav, R.id.ll_calendar_dashboard);
        MyCalendarNewFragment calendar = (MyCalendarNewFragment) shown(nav);
        LocalDate today = LocalDate.now();
        waitFor("the month's items", () -> shows(calendar, today));
        assertEquals(today.lengthOfMonth(), calendar.mDataList.size());
        // The month heading is the full month name in the current default locale, a space, and the
        // year.
        assertEquals(today.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + today.getYear(), calendar.tvMonth.getText().toString());
        // Today's marks are expected in this order: to-do, appointment, then activity.
        List<Integer> expected = new ArrayList<>();
        expected.add(colour(R.color.color_todo_notifications));
        expected.add(colour(R.color.color_app_notifications));
        expected.add(colour(R.color.color_activity_notifications));
        assertEquals(expected, marks(calendar.calendarView, today));

        // Moving forward and back reloads the data. Only the year suffix is checked for the next
        // month.
        click(nav, R.id.iv_right_arrow);
        LocalDate next = today.plusMonths(1);
        waitFor("next month", () -> shows(calendar, next));
        assertTrue(calendar.tvMonth.getText().toString().endsWith(" " + next.getYear()));
        click(nav, R.id.iv_left_arrow);
        waitFor("this month again", () -> shows(calendar, today));

        // The month grid is the first child of the calendar view.
        tapDay(((ViewGroup) calendar.calendarView).getChildAt(0), today);
        CalendarDetailActivity day = next(nav, CalendarDetailActivity.class);
        List<String> shown = texts(day);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("GP consultation", "Book a blood test", "Morning walking group")));
        // The pattern uses the default locale, so the expected strings follow the phone's
        // language. The first to-do, appointment and activity rows are at 11:00, 16:00 and 10:00.
        DateTimeFormatter time = DateTimeFormatter.ofPattern("hh:mm a");
        assertEquals(LocalTime.of(11, 0).format(time), firstTime(day.rvTodoNotification));
        assertEquals(LocalTime.of(16, 0).format(time), firstTime(day.rvAppNotification));
        assertEquals(LocalTime.of(10, 0).format(time), firstTime(day.rvActivityNotification));

        tapText(day, "GP consultation");
        AppointmentActivity appointment = next(day, AppointmentActivity.class);
        // For user 101 the confirm action stays hidden. professionalConfirmsANewAppointment shows
        // it for user 102.
        assertEquals(View.GONE, appointment.tvConfirmAppointmetn.getVisibility());
        assertEquals(LocalTime.of(16, 0).format(time), appointment.tvTimeValue.getText().toString());
        assertEquals(today.format(DateTimeFormatter.ofPattern("dd MMM yyyy")), appointment.tvDate.getText().toString());
        assertEquals(today.format(DateTimeFormatter.ofPattern("EEEE")), appointment.tvDay.getText().toString());
        // The day screen is still open, so a second item can be tapped from it.
        tapText(day, "Book a blood test");
        TodoActivity todo = next(day, TodoActivity.class);
        waitFor("the to-do", () -> texts(todo).contains("Fasting is needed before the test."));
    }

    /** A day whose date does not read is left unmarked; the next day is marked. */
    @Test
    public void calendarSkipsADateItCannotRead() throws Exception {
        LocalDate today = LocalDate.now();
        // Each day entry holds a single empty to-do and empty lists for every other kind.
        String day = "\"DateNotifications\": {\"Enq_Notifications\": [], \"Msg_Notifications\": [], \"Activity_Notifications\": [],"
                + " \"Reg_Notifications\": [], \"App_Notifications\": [], \"ToDo_Notifications\": [{}]}}";
        // The stub sends two entries: the first dated in ISO yyyy-MM-dd form, the second in
        // dd/MM/yyyy form with a time.
        gateway("calendar_notifications", new MockResponse().setBody("{\"code\": 200, \"message\": \"Calendar\", \"data\": [{\"Date\": \""
                + today + "\", " + day + ", {\"Date\": \"" + today.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + " 00:00:00 AM\", " + day + "]}"));
        NavigationActivity nav = home(101);
        click(nav, R.id.ll_calendar_dashboard);
        MyCalendarNewFragment calendar = (MyCalendarNewFragment) shown(nav);
        // Both entries reach mDataList. Today's marks must hold exactly one to-do colour, which
        // comes from the readable entry.
        waitFor("the month's items", () -> calendar.mDataList.size() == 2);
        assertEquals(Arrays.asList(colour(R.color.color_todo_notifications)), marks(calendar.calendarView, today));
    }

    @Test
    public void calendarOfflineShowsNoInternet() {
        NavigationActivity nav = home(101);
        // With no active network the screen must not load data and must show a toast instead.
        shadowOf((ConnectivityManager) nav.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(nav, R.id.ll_calendar_dashboard);
        assertEquals("Internet not available.", ShadowToast.getTextOfLatestToast());
        // Clearing the toast makes the next assertion prove that the day tap raised its own toast.
        ShadowToast.reset();
        tapDay(((ViewGroup) ((MyCalendarNewFragment) shown(nav)).calendarView).getChildAt(0), LocalDate.now());
        assertEquals("Internet not available.", ShadowToast.getTextOfLatestToast());
        // The offline tap starts no day screen.
        assertNull(shadowOf(nav).getNextStartedActivity());
    }

    @Test
    public void professionalConfirmsANewAppointment() {
        // User 102 opens an appointment from a push. The calendar stays underneath and the
        // appointment screen starts on top.
        NavigationActivity nav = push(102, "APPOINTMENT-DETAILS", "cal_id", "402");
        assertTrue(shown(nav) instanceof MyCalendarNewFragment);
        AppointmentActivity appointment = next(nav, AppointmentActivity.class);
        waitFor("the appointment", () -> texts(appointment).contains("GP consultation"));
        assertTrue(texts(appointment).containsAll(Arrays.asList("John Smith", "Alice Brown", "New", "04:00 PM")));
        assertEquals(View.VISIBLE, appointment.tvConfirmAppointmetn.getVisibility());

        click(appointment, R.id.tv_confirm_appointmetn);
        // The confirm action hides once the server accepts. The status then reads Confirmed.
        waitFor("the confirmation", () -> appointment.tvConfirmAppointmetn.getVisibility() == View.GONE);
        assertEquals("The appointment has been confirmed.", ShadowToast.getTextOfLatestToast());
        assertEquals("Confirmed", appointment.tvStatusValue.getText().toString());
        // A fresh launch with cal_id and cal_type reloads from the server, so Confirmed must be
        // stored, not just shown.
        AppointmentActivity again = launch(new Intent(appointment, AppointmentActivity.class).putExtra("cal_id", "402").putExtra("cal_type", "appointment"), AppointmentActivity.class);
        waitFor("the stored status", () -> texts(again).contains("Confirmed"));
        assertEquals(View.GONE, again.tvConfirmAppointmetn.getVisibility());
    }

    @Test
    public void todoShowsNotesAndDownloadsADocumentOncePermitted() {
        NavigationActivity nav = push(101, "TODO-DETAILS", "cal_id", "501");
        TodoActivity todo = next(nav, TodoActivity.class);
        waitFor("the to-do", () -> texts(todo).contains("Pathology form.pdf"));
        assertTrue(texts(todo).containsAll(Arrays.asList("Book a blood test", "Harbour Care team", "Fasting is needed before the test.")));
        DownloadManager downloads = (DownloadManager) todo.getSystemService(Context.DOWNLOAD_SERVICE);

        // Tapping the document asks for storage permission before any download.
        tapText(todo, "Pathology form.pdf");
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(todo).getLastRequestedPermission().requestedPermissions[0]);
        // A denied result with request code 102 must enqueue no download.
        todo.onRequestPermissionsResult(102, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(0, shadowOf(downloads).getRequestCount());

        // The permission is granted in the app's state before the granted result is replayed, so
        // the app's own permission state and the result array agree.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        todo.onRequestPermissionsResult(102, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The one enqueued request targets the document's address.
        assertEquals("https://files.example.org/pathology-form.pdf", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void todaysNotificationsRefreshAndOpenTheirScreens() {
        NavigationActivity nav = home(101);
        // The bell image is not always clickable itself, so the nearest clickable parent receives
        // the click.
        View bell = nav.findViewById(R.id.iv_today_notification_image);
        while (!bell.isClickable()) bell = (View) bell.getParent();
        bell.performClick();
        idle();
        TodaySNotificationsFragment today = (TodaySNotificationsFragment) shown(nav);
        waitFor("today's items", () -> texts(nav).contains("Book a blood test"));
        assertTrue(texts(nav).containsAll(Arrays.asList("GP consultation", "Record your steps")));

        tapText(nav, "Book a blood test");
        Intent intent = shadowOf(nav).getNextStartedActivity();
        assertEquals(TodoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("501", intent.getStringExtra("cal_id"));
        tapText(nav, "GP consultation");
        intent = shadowOf(nav).getNextStartedActivity();
        assertEquals(AppointmentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("402", intent.getStringExtra("cal_id"));
        tapText(nav, "Record your steps");
        intent = shadowOf(nav).getNextStartedActivity();
        assertEquals(CustomGoalActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("add_steps", 0));

        // A to-do for today is added to the server, then refresh on the fragment's list must bring
        // it in.
        JsonObject todo = new JsonObject();
        todo.addProperty("cal_id", 9001);
        todo.addProperty("registration_id", 101);
        todo.addProperty("created_by", 103);
        todo.addProperty("title", "Collect prescription");
        todo.addProperty("date", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE));
        todo.addProperty("time", "05:00 PM");
        server.state().getAsJsonArray("todos").add(todo);
        today.recyclerview.refresh();
        waitFor("the refreshed list", () -> texts(nav).contains("Collect prescription"));

    }

    /** A frame of the camera's preview showing the text as a QR code (NV21: the luminance plane first). */
    private static byte[] frame(String text, Camera camera) throws Exception {
        // The QR square's side is half the preview height. It is placed a quarter height down and
        // a quarter width across, which centres it.
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height / 2, size.height / 2);
        // An NV21 frame is width × height luminance bytes plus half as many chroma bytes. For
        // 640×480 that is 307200 + 153600 = 460800.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 255 makes every luminance byte white, so only the code's dark modules differ.
        Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < code.getHeight(); y++) {
            // Dark modules become 0 at row y + height/4 and column x + width/4. For 640×480 the
            // 240-pixel square starts at row 120 and column 160.
            for (int x = 0; x < code.getWidth(); x++) if (code.get(x, y)) frame[(y + size.height / 4) * size.width + x + size.width / 4] = 0;
        }
        return frame;
    }

    /** The QR action (asking for the camera, which the user grants) and the preview surface created: the scanner's camera. */
    private static Camera openScanner(NavigationActivity nav) throws Exception {
        // A back-facing camera with id 0 is registered so the scanner has a camera to open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        nav.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_qr));
        idle();
        // If the dashboard is still shown, the action asked for the camera. The test grants it and
        // replays the result with the same request code. Once the permission is granted, later
        // calls skip this.
        if (shown(nav) instanceof DashboardFragment) {
            assertEquals(Manifest.permission.CAMERA, shadowOf(nav).getLastRequestedPermission().requestedPermissions[0]);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            nav.onRequestPermissionsResult(shadowOf(nav).getLastRequestedPermission().requestCode,
                    new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
            idle();
        }
        QrScannerFragment qr = (QrScannerFragment) shown(nav);
        // The scanner view's first child is its preview surface.
        SurfaceView surface = (SurfaceView) qr.codeScannerView.getChildAt(0);
        // Robolectric creates no real surface, so the surfaceCreated callbacks are called by hand.
        // A copy of the callback list is iterated in case callbacks change it.
        for (SurfaceHolder.Callback c : new ArrayList<>(shadowOf(surface).getFakeSurfaceHolder().getCallbacks())) c.surfaceCreated(surface.getHolder());
        Field f = CodeScanner.class.getDeclaredField("mCamera");
        f.setAccessible(true);
        // The camera is read from the scanner's private field, and it must already be previewing.
        Camera camera = (Camera) f.get(qr.mCodeScanner);
        assertTrue(shadowOf(camera).isPreviewing());
        return camera;
    }

    @Test
    public void qrScanPostsTheCode() throws Exception {
        NavigationActivity nav = home(101);
        Camera camera = openScanner(nav);
        // The payload is JSON with an action and key/value pairs. The server's reply appears as an
        // alert.
        shadowOf(camera).invokePreviewCallback(frame("{\"action\":\"check-in\",\"pairs\":[{\"key\":\"room\",\"value\":\"12\"}]}", camera));
        waitFor("the server's answer", () -> "QR code received: check-in.".equals(alertMessage()));
        // The stored scan holds the action and the scanning user. Afterwards the dashboard is
        // shown again.
        JsonObject scan = server.state().getAsJsonArray("qr_scans").get(0).getAsJsonObject();
        assertEquals("check-in", scan.get("action").getAsString());
        assertEquals(101, scan.get("registration_id").getAsLong());
        assertTrue(shown(nav) instanceof DashboardFragment);

        camera = openScanner(nav);
        // Plain text that is not the expected JSON shows a toast and posts nothing: qr_scans keeps
        // one record.
        shadowOf(camera).invokePreviewCallback(frame("ROOM 12", camera));
        waitFor("the invalid code", () -> "QR code is not valid.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.state().getAsJsonArray("qr_scans").size());
    }
}
