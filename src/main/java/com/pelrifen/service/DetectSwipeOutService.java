package com.pelrifen.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.library.General;
import com.library.util.preference.PrefUtils;

/**
 * Watches for the app's task being swiped away from recents, where NavigationActivity.onDestroy
 * may never run, and does its reset of the stored drawer selection there.
 */
public class DetectSwipeOutService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        PrefUtils prefUtils = General.getInstance().getAppComponent().providePrefUtils();
        prefUtils.setInteger("key_drawer_selected_position", 0);
        prefUtils.setInteger("key_drawer_selected_value", 0);
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
