/*
 * Answers connectivity questions by reading the injected ConnectivityManager's active network info
 * on every call. Nothing is cached, so each result reflects the network at the moment of the call.
 */
package com.naver.series.core.network.state

import android.net.ConnectivityManager
import com.naver.series.domain.common.ConnectionState
import com.naver.series.domain.common.NetworkStateChecker
import javax.inject.Inject

@SuppressWarnings("MissingPermission")
internal class NetworkStateCheckerImpl @Inject constructor(
    private val connectivityManager: ConnectivityManager
) : NetworkStateChecker {

    /**
     * Goes through state, so only a non-null active network matters here; that network's own
     * connected flag is not checked.
     */
    override fun isConnected(): Boolean = state == ConnectionState.CONNECTED

    /**
     * With no active network both comparisons see null and the result is true, so having no
     * network counts as metered.
     */
    override fun isMetered(): Boolean = with(connectivityManager.activeNetworkInfo) {
        return@with this?.type != ConnectivityManager.TYPE_WIFI &&
                this?.type != ConnectivityManager.TYPE_WIMAX
    }

    override val state: ConnectionState
        get() = if (connectivityManager.activeNetworkInfo != null) {
            ConnectionState.CONNECTED
        } else {
            ConnectionState.DISCONNECTED
        }
}
