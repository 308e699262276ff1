/*
 * Base fragment that takes Gson, PrefUtils and NetworkUtils from the app component, borrows
 * ApiManager from its host activity, and offers a 500 ms click debounce.
 */
package com.pelrifen;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.library.General;
import com.library.api.ApiManager;
import com.library.ui.base.BaseFragment;
import com.library.util.network.NetworkUtils;
import com.library.util.preference.PrefUtils;

public class BaseMyAppFragment extends BaseFragment {
    /**
     * Null until onActivityCreated runs.
     */
    public ApiManager mApiManager;
    public final Gson mGson = General.getInstance().getAppComponent().provideGson();
    public final PrefUtils mPrefUtils = General.getInstance().getAppComponent().providePrefUtils();
    public final NetworkUtils mNetworkUtils = General.getInstance().getAppComponent().provideNetworkUtils();

    public long mLastClickTime = 0;

    /**
     * Rejects a click within 500 ms of the last accepted one; for example, with clicks at 1000 and
     * 1300 ms the second is refused and the time stays 1000, so a click at 1500 passes.
     */
    public boolean isClickEnable() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
            return false;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast needs the host to be a BaseMyAppActivity; any other host throws
        // ClassCastException here.
        mApiManager = ((BaseMyAppActivity) getActivity()).mApiManager;
    }
}
