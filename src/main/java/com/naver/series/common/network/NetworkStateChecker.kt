/*
 * Reports current connectivity: connected with the active network's type when ConnectivityManager
 * has active network info, otherwise disconnected.
 */
package com.naver.series.common.network

import android.net.ConnectivityManager
import javax.inject.Inject

class NetworkStateChecker @Inject constructor(var connectivityManager: ConnectivityManager) {
    fun getState(): ConnectionState {
        return connectivityManager.activeNetworkInfo?.let {
            ConnectionState.CONNECTED(it.type)
        } ?: ConnectionState.DISCONNECTED
    }
}
