package com.library.util.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Registered by BaseActivity while it is resumed; on each connectivity change it posts the
 * current connected state (a Boolean) on the bus.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    public final Bus mBus;
    public final NetworkUtils mNetworkUtils;

    @Inject
    public NetworkChangeReceiver(Bus bus, NetworkUtils networkUtils) {
        mBus = bus;
        mNetworkUtils = networkUtils;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mBus.post(mNetworkUtils.isConnected());
    }
}
