package com.naver.ads.internal

import android.content.Context
import android.net.NetworkCapabilities
import com.naver.ads.inspector.EventBreadcrumb
import com.naver.ads.inspector.deviceevent.NetworkType
import com.naver.ads.network.NetworkTypeChangeDetector.NetworkTypeChangeCallback
import com.naver.ads.util.DeviceUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tracks the type of the active network; callbacks hear of each change.
 */
internal object NetworkMonitor {

    private val callbacks = CopyOnWriteArrayList<NetworkTypeChangeCallback>()

    @Volatile
    private var networkType: NetworkType? = null

    fun addCallback(callback: NetworkTypeChangeCallback) {
        callbacks.add(callback)
    }

    /**
     * Read from the system on first use once the SDK holds a context.
     */
    fun getNetworkType(): NetworkType =
        networkType ?: AdsRuntime.getApplicationContext()?.let { readNetworkType(it).also { type -> networkType = type } }
            ?: NetworkType.NETWORK_TYPE_UNKNOWN

    fun onConnectivityChanged(context: Context) {
        val newType = readNetworkType(context)
        val oldType = networkType
        networkType = newType
        if (oldType != newType) {
            CrashReporter.getEventHubHolder().addBreadcrumb(
                EventBreadcrumb("network", "device.event", mapOf("networkType" to newType.name))
            )
            callbacks.forEach { it.onNetworkTypeChanged(newType) }
        }
    }

    private fun readNetworkType(context: Context): NetworkType {
        val connectivityManager = DeviceUtils.getConnectivityManager(context) ?: return NetworkType.NETWORK_TYPE_UNKNOWN
        return runCatching {
            val capabilities = connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
            when {
                capabilities == null -> NetworkType.NETWORK_TYPE_OFFLINE
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.NETWORK_TYPE_WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.NETWORK_TYPE_MOBILE
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.NETWORK_TYPE_ETHERNET
                else -> NetworkType.NETWORK_TYPE_UNKNOWN
            }
        }.getOrDefault(NetworkType.NETWORK_TYPE_UNKNOWN)
    }
}
