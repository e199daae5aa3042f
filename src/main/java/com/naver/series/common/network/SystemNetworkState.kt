package com.naver.series.common.network

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * App-wide connection state, refreshed by NetworkChangeReceiver and on every check. Until init()
 * has given it a ConnectivityManager the device counts as connected.
 */
object SystemNetworkState {
    private var connectivityManager: ConnectivityManager? = null

    private val mutableState = MutableStateFlow<ConnectionState>(ConnectionState.CONNECTED(-1))

    val state: StateFlow<ConnectionState> get() = mutableState

    fun init(context: Context) {
        connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        onNetworkChanged()
    }

    fun onNetworkChanged() {
        connectivityManager?.let { mutableState.value = NetworkStateChecker(it).getState() }
    }

    /**
     * Reads the connection now rather than the last broadcast value.
     */
    fun isConnectedInTime(): Boolean {
        onNetworkChanged()
        return mutableState.value is ConnectionState.CONNECTED
    }

    fun isWifeConnected(): Boolean {
        onNetworkChanged()
        return (mutableState.value as? ConnectionState.CONNECTED)?.type == ConnectivityManager.TYPE_WIFI
    }
}
