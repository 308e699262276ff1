package com.library.util.common;

import android.util.Log;

import timber.log.Timber;

// TODO : Handle the logging at a single place for release/debug. using timber.
public class CrashReportingTree extends Timber.Tree {

    /**
     * Only WARN, ERROR and ASSERT pass this check, so lower priorities never reach log().
     */
    @Override
    public boolean isLoggable(String tag, int priority) {
        return priority >= Log.WARN;
    }

    @Override
    public void log(int priority, String tag, String message, Throwable t) {

    }
}
