/*
 * Static readers of telephony, connectivity, Wi-Fi and system settings that describe the device's
 * network. Each call queries its system service afresh, and the class keeps no state. The
 * platform's android.net.NetworkInfo is referred to by its full name to avoid clashing with this
 * class.
 */
package com.nhn.android.system;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class NetworkInfo {

    /**
     * Holds one snapshot of carrier values; dataState stores the TelephonyManager.getDataState
     * result.
     */
    static class CarrierInfo {

        public String operatorName = null;
        public boolean roaming = false;
        public int dataState = 0;
    }

    public static CarrierInfo getCarrierInfo(Context context) {
        // tm is used without a null check, so the telephony service must be present.
        TelephonyManager tm = (TelephonyManager) context.getSystemService("phone");
        CarrierInfo carrierInfo = new CarrierInfo();
        carrierInfo.operatorName = tm.getNetworkOperatorName();
        carrierInfo.roaming = tm.isNetworkRoaming();
        carrierInfo.dataState = tm.getDataState();
        return carrierInfo;
    }

    /**
     * Checks mobile (type 0), Wi-Fi (1) and Bluetooth (7) in that order and returns the first one
     * connected. For example, with mobile and Wi-Fi both connected it returns MOBILE. NONE means
     * no connectivity service; UNKNOWN means none of the three is connected.
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService("connectivity");
        if (connMgr == null) {
            return "NONE";
        }
        android.net.NetworkInfo netinfo = connMgr.getNetworkInfo(0);
        if (netinfo != null) {
            if (netinfo.isConnected()) {
                return "MOBILE";
            }
        }
        netinfo = connMgr.getNetworkInfo(1);
        if (netinfo != null) {
            if (netinfo.isConnected()) {
                return "WIFI";
            }
        }
        netinfo = connMgr.getNetworkInfo(7);
        if (netinfo != null) {
            if (netinfo.isConnected()) {
                return "BLUETOOTH";
            }
        }
        return "UNKNOWN";
    }

    /**
     * Returns null when the Wi-Fi service or its DHCP info is unavailable.
     */
    public static DhcpInfo getDhcpInfo(Context context) {
        WifiManager wmanager = (WifiManager) context.getSystemService("wifi");
        if (wmanager != null) {
            DhcpInfo dhcpInfo = wmanager.getDhcpInfo();
            if (dhcpInfo != null) {
                return dhcpInfo;
            }
        }
        return null;
    }

    /**
     * Returns the SSID as WifiInfo reports it, which may be wrapped in quotes. Returns null when
     * the service or connection info is missing.
     */
    public static String getWifiSsid(Context context) {
        WifiManager wmanager = (WifiManager) context.getSystemService("wifi");
        if (wmanager != null) {
            WifiInfo wifiInfo = wmanager.getConnectionInfo();
            if (wifiInfo != null) {
                return wifiInfo.getSSID();
            }
        }
        return null;
    }

    public static boolean isAirplaneModeOn(Context context) {
        // A missing setting reads as 0 and so counts as off.
        return Settings.System.getInt(context.getContentResolver(), "airplane_mode_on", 0) == 1;
    }
}
