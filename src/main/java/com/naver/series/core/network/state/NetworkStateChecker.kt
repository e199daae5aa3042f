/*
 * Reports connectivity through the injected ConnectivityManager on every read. isOffline is
 * derived from state.
 */
package com.naver.series.core.network.state

import android.net.ConnectivityManager
import javax.inject.Inject

class NetworkStateChecker @Inject constructor(
    var connectivityManager: ConnectivityManager
) {
    /**
     * Recomputed on each read: any active network counts as connected.
     */
    val state: ConnectionState
        get() = if (connectivityManager.activeNetworkInfo != null) {
            ConnectionState.CONNECTED
        } else {
            ConnectionState.DISCONNECTED
        }

    val isOffline: Boolean
        get() = state == ConnectionState.DISCONNECTED
}
