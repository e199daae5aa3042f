/*
 * Reports the device's current IPv4 address and a coarse connection type.
 * getCurrentNetworkIPAddress reads the active network's type name, then scans every interface for
 * a non-loopback IPv4 address on an interface whose display name starts with a prefix from the
 * Wi-Fi or mobile list. getNetworkState maps the active network's type constant onto NetworkState.
 */
package com.naver.playback.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class NetworkUtil {

	/**
	 * DISCONNECTED is returned when there is no ConnectivityManager or no active network; OTHER
	 * covers any type the switch does not list.
	 */
	public enum NetworkState {
        WIFI, MOBILE, ETHERNET, OTHER, DISCONNECTED,
    }
	
    private static final String tag = NetworkUtil.class.getSimpleName();
	
	/**
	 * Prefixes are matched with startsWith against interface display names; "eth" appears in both
	 * lists, so an eth interface matches on either a Wi-Fi or a mobile connection.
	 */
	private static final String[] mobileInterfacePrefixes = new String[] { "rmnet", "ppp", "pdp", "pnp", "rmnet_sdio",
        "uwbr", "wimax", "vsnet", "usb", "ccmni", "eth"
    };
    private static final String[] wifiInterfacePrefixes = new String[] { "wlan", "eth", "tiwlan", "athwlan", "ra" };

    /*
     * Get current network ip address
     */
    public static String getCurrentNetworkIPAddress(Context context) {
    	// A null context, a missing ConnectivityManager or any exception during the scan all give
    	// the string "localhost".
    	if (context == null) {
    		return "localhost";
    	}
    	
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return "localhost";
        }

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        try {

            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            NetworkInterface networkInterface = null;
            Enumeration<InetAddress> inetAddresses = null;

            while (networkInterfaces.hasMoreElements()) {
                networkInterface = networkInterfaces.nextElement();
                inetAddresses = networkInterface.getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    String ipAddress;
                    InetAddress inetAddress = inetAddresses.nextElement();
                    // IPv6 and loopback addresses are skipped, so only IPv4 addresses on other
                    // interfaces are candidates.
                    if (inetAddress instanceof Inet6Address) {
                        continue;
                    } else if (inetAddress.isLoopbackAddress()) {
                        // loopback interface
                        continue;
                    } else {
                        // The active network's type name picks the prefix list. With no active
                        // network, or a type other than WIFI or MOBILE, no address matches and the
                        // scan falls through to the fallback below.
                        if (networkInfo != null && networkInfo.getTypeName() != null && networkInfo.getTypeName()
                            .equalsIgnoreCase("WIFI")) {
                            for (String wifiPrefix : NetworkUtil.wifiInterfacePrefixes) {
                                if (networkInterface.getDisplayName()
                                    .startsWith(wifiPrefix)) {
                                    ipAddress = inetAddress.getHostAddress();
                                    // The first match in interface enumeration order wins; for
                                    // example, an IPv4 address on wlan0 when Wi-Fi is active.
                                    return ipAddress;
                                }
                            }
                        } else if (networkInfo != null && networkInfo.getTypeName() != null && networkInfo.getTypeName()
                            .equalsIgnoreCase("MOBILE")) {
                            for (String mobilePrefix : NetworkUtil.mobileInterfacePrefixes) {
                                if (networkInterface.getDisplayName()
                                    .startsWith(mobilePrefix)) {
                                    ipAddress = inetAddress.getHostAddress();
                                    return ipAddress;
                                }
                            }
                        }
                    }
                }
            }
            // This fallback returns the local host name, not an IP address.
            return InetAddress.getLocalHost()
                .getHostName();
        } catch (Exception e) {
        	Log.w(tag, Log.getStackTraceString(e));
        	return "localhost";
        }
    }

    public static NetworkState getNetworkState(Context context) {
        // Unlike the address lookup, this method needs a non-null context.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo network = connectivityManager.getActiveNetworkInfo();
            if (network != null) {
                switch (network.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                // WiMAX is reported as WIFI, not as a separate state.
                case ConnectivityManager.TYPE_WIMAX:
                    return NetworkState.WIFI;
                case ConnectivityManager.TYPE_ETHERNET:
                    return NetworkState.ETHERNET;
                case ConnectivityManager.TYPE_MOBILE:
                    return NetworkState.MOBILE;
                default:
                    return NetworkState.OTHER;
                }
            } else {
                return NetworkState.DISCONNECTED;
            }
        } else {
            return NetworkState.DISCONNECTED;
        }
    }
}
