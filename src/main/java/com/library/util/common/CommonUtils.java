package com.library.util.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * The device's ANDROID_ID, sent with login, logout and token updates.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Converts a Consts.DateTimeFormats.DATE_FORMAT_24 date ("yyyy-MM-dd HH:mm:ss", padding
     * optional) to DATE_FORMAT_FULL ("dd/MM/yyyy"); text that does not parse is returned as it is.
     */
    public static String convertDate(String date) {
        try {
            return new SimpleDateFormat(Consts.DateTimeFormats.DATE_FORMAT_FULL, Locale.getDefault())
                    .format(new SimpleDateFormat(Consts.DateTimeFormats.DATE_FORMAT_24, Locale.getDefault()).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
