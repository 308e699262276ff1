package com.library.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.Nullable;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Class to provide the app level network utility.
 * allow the query to network status, query of fast/slow internet connection.
 *
 * This class is provided with the `Singleton` scope using the `dagger`.
 */
@Singleton
public class NetworkUtils {
    public final Context mContext;

    @Inject
    public NetworkUtils(Context context) {
        this.mContext = context;
    }

    // Returns the current Network type.
    @Nullable
    private NetworkInfo getNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network, so callers must check before use.
        return cm.getActiveNetworkInfo();
    }

    /**
     * Checks the status of network.
     * @return `true` if the active network is connected, otherwise return false. {This
     * method does not use ping URLs}
     */
    public boolean isConnected() {
        NetworkInfo networkInfo = getNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Returns the status of network speed.
     * @return true if is connected on slow network otherwise false.
     */
    public boolean isConnectedOnSlowNetwork() {
        NetworkInfo info = getNetworkInfo();
        // Not being connected counts as slow, so a false result always means an active, fast
        // connection.
        if(info != null && info.isConnected()) {
            int type = info.getType();
            int subType = info.getSubtype();
            return !hasFastConnection(type, subType);
        }

        Timber.w("isConnectedOnSlowNetwork : device not connected to network. Check with isConnected() first!");
        // Returning true here makes callers take their slow-network path while offline.
        return true;    // consider slow as default case
    }

    /**
     * Checks the type of the network.
     * @param networkType : Type of the Network.
     * @param subtype : Subtype of the network.
     * @return : true : if Type is `WIFI` or the mobile subtype is treated as fast, otherwise false.
     */
    private boolean hasFastConnection(int networkType, int subtype) {
        // Only Wi-Fi and the mobile subtypes listed below count as fast; any other network type
        // returns false.
        switch (networkType) {
            case ConnectivityManager.TYPE_WIFI:
                return true;
            case ConnectivityManager.TYPE_MOBILE:
                // Example: mobile with LTE returns true, so isConnectedOnSlowNetwork() gives
                // false; mobile with EDGE returns false, so that method gives true.
                switch (subtype) {
                    // These 2G subtypes are treated as slow.
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return false; // ~ Take as SLOW connection.

                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return true;

                    // Unknown
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    default:
                        Timber.w("hasFastConnection : Unrecognized sub type of network. Returning false");
                        return false;   // Consider the internet connection to be Slow when appropriate value is not present.
                }
            default:
                return false;
        }
    }
}
