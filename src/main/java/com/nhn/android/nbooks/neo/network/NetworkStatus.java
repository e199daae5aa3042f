/*
 * Reports whether any wifi or mobile network is both connected and available. It scans every
 * NetworkInfo the system ConnectivityManager returns and keeps one flag per type. Either flag
 * being set makes the result true.
 */
package com.nhn.android.nbooks.neo.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStatus {

    /**
     * 네트워크(wifi, mobile) 사용가능 여부.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isWifiAvailable = false;
        boolean isMobileAvailable = false;

        ConnectivityManager cManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A null array leaves both flags false, so the result is false.
        NetworkInfo[] networks = cManager.getAllNetworkInfo();
        if (networks != null) {

            for (NetworkInfo network : networks) {
                boolean isConnectedAndAvailable = network.isConnected() && network.isAvailable();

                // If several entries share a type, any connected one sets that flag.
                if (network.getType() == ConnectivityManager.TYPE_WIFI) {
                    isWifiAvailable |= isConnectedAndAvailable;
                } else if (network.getType() == ConnectivityManager.TYPE_MOBILE) {
                    isMobileAvailable |= isConnectedAndAvailable;
                }
            }
        }

        // Entries of other types, such as ethernet, are ignored, so only a connected, available
        // wifi or mobile entry makes this true.
        return isWifiAvailable || isMobileAvailable;
    }

}
