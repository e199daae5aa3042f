/*
 * Classifies the active network as "wifi", "cellular" or "none" from its NetworkCapabilities.
 * Variants differ in what a missing context or a thrown exception returns. Every method asks
 * ConnectivityManager for the capabilities of activeNetwork, and a null result means there is no
 * active network.
 */
package com.navercorp.ntracker.ntrackersdk.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

internal object NetworkUtil {

    private val tag = NetworkUtil::class.java.simpleName

    private const val WIFI = "wifi"
    private const val CELLULAR = "cellular"
    private const val NONE = "none"
    private const val UNKNOWN = "unknown"
    private const val ETC = "etc"

    /**
     * Returns network type (Wifi or Cellular)
     * If it failed to enumerate network, return NONE instead
     */
    @SuppressLint("MissingPermission")
    fun getNetworkType(ctx: Context?): String {
        // A null context returns "none" before any system service is touched.
        if(ctx?.let { it } == null) {
            return NONE
        }

        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            return capabilities?.let {
                // Wi-Fi is checked before cellular, so a network with both transports reports
                // "wifi"; other transports such as Ethernet fall to "none".
                when {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        WIFI
                    }
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        CELLULAR
                    }
                    else -> {
                        NONE
                    }
                }
            } ?: NONE
        } catch (e: SecurityException) {
            return NONE
        } catch (e: Exception) {
            return NONE
        }
    }

    /**
     * Returns network type (Wifi or Cellular)
     * If querying the network throws, e.g. a SecurityException, return UNKNOWN instead
     */
    @SuppressLint("MissingPermission")
    fun getNetworkTypeOrUnknown(ctx: Context?): String {
        if(ctx?.let { it } == null) {
            return UNKNOWN
        }

        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            return capabilities?.let {
                // The inner return leaves the function directly with the value the elvis would
                // give, so no active network still reports "none".
                return when {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        WIFI
                    }
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        CELLULAR
                    }
                    else -> {
                        NONE
                    }
                }
            } ?: NONE
        } catch (e: SecurityException) {
            // Failures yield "unknown" here, which lets callers tell a failed query apart from
            // having no connection.
            return UNKNOWN
        } catch (e: Exception) {
            return UNKNOWN
        }
    }

    /**
     * Return whether this network is available
     */
    @SuppressLint("MissingPermission")
    fun isNetworkAvailable(ctx: Context?): Boolean {
        if(ctx?.let { it } == null) {
            return false
        }

        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            // Any capabilities object for the active network counts as available, with no check of
            // transports or validation.
            return capabilities?.let { true } ?: false
        } catch (e: SecurityException) {
            // A SecurityException counts as available, whereas getNetworkType reports "none" in
            // that case.
            return true
        }
    }
}
