package com.pelrifen.Util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.TextView;

import com.pelrifen.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static date, download and view helpers. Dates travel as text: yyyyMMdd for the server,
 * "MMM dd, yyyy" for the step timelines, DAY_DATE for the daily digest arrows. A date that does
 * not parse gives "" (or false).
 */
public final class Utils {

    private static final String SERVER_DATE = "yyyyMMdd";
    private static final String MEDIUM_DATE = "MMM dd, yyyy";
    private static final String DAY_DATE = "EEEE, dd/MM/yyyy";
    /** Appointment detail cal_date, as the server sends its other plain dates. */
    private static final String CAL_DATE = "dd/MM/yyyy";
    /** Notification times, as the notification adapters read them. */
    private static final String NOTIFICATION_TIME = "dd MMM yyyy hh:mm a";

    private Utils() {
    }

    private static SimpleDateFormat format(String pattern) {
        return MEDIUM_DATE.equals(pattern) || NOTIFICATION_TIME.equals(pattern) ? new SimpleDateFormat(pattern, Locale.US) : new SimpleDateFormat(pattern);
    }

    public static String changeDateFormatDynamic(String date, String fromFormat, String toFormat) {
        try {
            return format(toFormat).format(format(fromFormat).parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String addDays(String date, String pattern, int days) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format(pattern).parse(date));
            calendar.add(Calendar.DATE, days);
            return format(pattern).format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** True when shownDate is before currentDate, i.e. the next day may still be shown. */
    public static boolean isAllowDates(String currentDate, String shownDate, String pattern) {
        try {
            return format(pattern).parse(shownDate).before(format(pattern).parse(currentDate));
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isAllowDates(String initialDate, String currentDate) {
        return isAllowDates(initialDate, currentDate, DAY_DATE);
    }

    /** Inclusive at both ends. */
    public static boolean checkDateInRange(String startDate, String endDate, String date, String pattern) {
        try {
            Date day = format(pattern).parse(date);
            return !day.before(format(pattern).parse(startDate)) && !day.after(format(pattern).parse(endDate));
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String changeAppointmentDayFromDate(String date) {
        return changeDateFormatDynamic(date, NOTIFICATION_TIME, "dd MMM yyyy");
    }

    public static String getAppointmentDayFromDate(String date) {
        return changeDateFormatDynamic(date, NOTIFICATION_TIME, "EEEE");
    }

    public static String getAppointmentTimeFromDate(String date) {
        return changeDateFormatDynamic(date, NOTIFICATION_TIME, "hh:mm a");
    }

    public static String changeDateFormat(String date) {
        return changeDateFormatDynamic(date, CAL_DATE, "dd MMM yyyy");
    }

    public static String getDayFromDate(String date) {
        return changeDateFormatDynamic(date, CAL_DATE, "EEEE");
    }

    /** "5/3/2024" (d/M/yyyy) to DAY_DATE. */
    public static String changeDateFormatToDayDDMMYYYY(String date) {
        return changeDateFormatDynamic(date, "d/M/yyyy", DAY_DATE);
    }

    /** A step timeline date ("MMM dd, yyyy") in the server's yyyyMMdd. */
    public static String changeDateFormatToMMMddYYYY(String date) {
        return changeDateFormatDynamic(date, MEDIUM_DATE, SERVER_DATE);
    }

    public static String changeDateFormatToyyyyMMdd(String date) {
        return changeDateFormatDynamic(date, DAY_DATE, SERVER_DATE);
    }

    public static String getCurrentDateFormatToDayDDMMYYYY() {
        return getCurrentDate(DAY_DATE);
    }

    public static String getPreviousDateFormatToDayDDMMYYYY(String date) {
        return addDays(date, DAY_DATE, -1);
    }

    public static String getNextDateFormatToDayDDMMYYYY(String date) {
        return addDays(date, DAY_DATE, 1);
    }

    public static String getCurrentDate() {
        return getCurrentDate(SERVER_DATE);
    }

    public static String getCurrentDate(String pattern) {
        return format(pattern).format(new Date());
    }

    public static String getNextDate(String date) {
        return addDays(date, SERVER_DATE, 1);
    }

    public static String getNextDate(String date, String pattern) {
        return addDays(date, pattern, 1);
    }

    public static String getPreviousDate(String date) {
        return addDays(date, SERVER_DATE, -1);
    }

    public static String getPreviousDate(String date, String pattern) {
        return addDays(date, pattern, -1);
    }

    public static String getNextWeekDate(String date) {
        return addDays(date, SERVER_DATE, 7);
    }

    public static String getPreviousWeekDate(String date) {
        return addDays(date, SERVER_DATE, -7);
    }

    public static String getPreviousWeekDatePlusOne(String date) {
        return addDays(date, SERVER_DATE, -6);
    }

    public static String getNextDateFromMedumFormat(String date) {
        return addDays(date, MEDIUM_DATE, 1);
    }

    /** Milliseconds at the start of an "MMM dd, yyyy" day, 0 if it does not parse. */
    public static long getSecondsFromDate(String date) {
        try {
            return format(MEDIUM_DATE).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** Short weekday name of the day holding millis, e.g. "Mon". */
    public static String dayStringFormat(long millis) {
        return getDateFromLongSec(millis, "EEE");
    }

    public static String getDateFromLongSec(long millis, String pattern) {
        return format(pattern).format(new Date(millis));
    }

    public static String getDateFromString(long millis, String pattern) {
        return getDateFromLongSec(millis, pattern);
    }

    public static Date getDateFromString(long millis) {
        return new Date(millis);
    }

    /** "hh:mm a" to "HH:mm". */
    public static String getTwentyFoursHoursTime(String time) {
        return changeDateFormatDynamic(time, "hh:mm a", "HH:mm");
    }

    /** Share of total that used makes up, in percent, capped at 100; 0 without a total. */
    public static float getUsedCount(long used, long total) {
        return total <= 0 ? 0 : Math.min(100f, used * 100f / total);
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void openUrlInBrowser(String url, Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void zoomNoDataText(Context context, TextView textView) {
        textView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_in));
    }

    /** Body of a GET on url; run off the main thread. */
    public static String getLatLongByURL(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Hands url to the system DownloadManager, saved in Downloads as fileName; some callers pass
     * no name or the url itself, and then the name is taken from the url.
     */
    public static void downloadFile(Context context, String url, String fileName) {
        String name = TextUtils.isEmpty(fileName) || fileName.contains("/") ? URLUtil.guessFileName(url, null, null) : fileName;
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(name)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
