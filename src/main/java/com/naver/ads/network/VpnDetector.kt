package com.naver.ads.network

import com.naver.ads.internal.VpnStateMonitor

/**
 * An object to detect the VPN connection state of the device.
 */
object VpnDetector {
    /**
     * Checks if there is at least one active VPN connection currently in use.
     *
     * @return `true` if at least one VPN connection is active; `false` otherwise.
     */
    @JvmStatic
    fun isInUseVpn(): Boolean {
        // Delegates every call to VpnStateMonitor. No state is kept here.
        return VpnStateMonitor.isVpnInUse()
    }
}
