/*
 * Answers connectivity questions from the active network that ConnectivityManager reports; both
 * public checks go through activeNetwork, which turns a missing service into null, and a null
 * network counts as not connected.
 */
package com.solmelio.ydrm.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtil {

    /**
     * Whether any network is connected.
     */
    public static boolean getNetworkStatus(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * Whether the connected network is Wi-Fi.
     */
    public static boolean getWifiStatus(Context context) {
        NetworkInfo info = activeNetwork(context);
        // TYPE_WIFI is the only type accepted, so a connected mobile or other network reads false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
