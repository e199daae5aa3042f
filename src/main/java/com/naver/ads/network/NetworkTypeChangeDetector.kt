package com.naver.ads.network

import com.naver.ads.inspector.deviceevent.NetworkType
import com.naver.ads.internal.NetworkMonitor

object NetworkTypeChangeDetector {
    /**
     * Defines a callback that listens for network connectivity changes.
     *
     * Implement this interface to be notified when the device's active network type changes.
     */
    fun interface NetworkTypeChangeCallback {
        /**
         * Called whenever the network type changes.
         *
         * @param networkType The new active network type as an [NetworkType] enum.
         */
        fun onNetworkTypeChanged(networkType: NetworkType)
    }

    /**
     * Adds a listener to be notified of network type changes.
     *
     * This function registers a [NetworkTypeChangeCallback] with the
     * [NetworkMonitor] singleton.
     *
     * @param callback The [NetworkTypeChangeCallback] to register.
     */
    @JvmStatic
    fun addCallback(callback: NetworkTypeChangeCallback) {
        NetworkMonitor.addCallback(callback)
    }

    /**
     * Retrieves the current network type of the device.
     *
     * @return The current [NetworkType] of the device.
     */
    @JvmStatic
    fun getNetworkType(): NetworkType {
        // Each call reads the monitor's current value. Nothing is cached in this object.
        return NetworkMonitor.getNetworkType()
    }
}
