/*
 * Tracks whether any active network uses VPN transport. A refresh scans the connectivity manager's
 * networks and passes the result to the updater, which stores it and adds a breadcrumb only when
 * the state flips.
 */
package com.naver.ads.internal

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.naver.ads.inspector.EventBreadcrumb
import com.naver.ads.util.DeviceUtils
import java.util.concurrent.atomic.AtomicBoolean

internal object VpnStateMonitor {
    private val vpnInUse = AtomicBoolean(false)

    fun refreshVpnState(context: Context) {
        val connectivityManager: ConnectivityManager = DeviceUtils.getConnectivityManager(context) ?: return

        var hasVpnTransport = false
        try {
            // If any lookup throws, the scan stops and the state reported is no VPN.
            for (network in (connectivityManager.allNetworks ?: emptyArray<Network>())) {
                val caps = connectivityManager.getNetworkCapabilities(network)
                if (caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) {
                    hasVpnTransport = true
                    break
                }
            }
        } catch (e: Exception) {
            // ignored; the VPN state is then reported as not in use
        }

        updateVpnState(hasVpnTransport)
    }

    fun updateVpnState(hasTransportVpn: Boolean) {
        // The swap succeeds only on a real change: stored false and update true gives a
        // breadcrumb, while a second update true fails the swap and returns.
        if (!vpnInUse.compareAndSet(!hasTransportVpn, hasTransportVpn)) {
            return
        }

        CrashReporter.getEventHubHolder().addBreadcrumb(
            EventBreadcrumb(
                "network",
                "device.event",
                mapOf("vpnInUse" to hasTransportVpn),
            )
        )
    }

    fun isVpnInUse(): Boolean = vpnInUse.get()
}
