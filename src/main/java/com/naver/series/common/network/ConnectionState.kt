/*
 * Network reachability: connected with a platform network type, or disconnected.
 */
package com.naver.series.common.network

sealed class ConnectionState {
    data class CONNECTED(val type: Int) : ConnectionState()
    object DISCONNECTED : ConnectionState()
}
