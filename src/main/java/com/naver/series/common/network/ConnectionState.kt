package com.naver.series.common.network

/**
 * Result of getState: connected with a network type, or disconnected.
 */
sealed class ConnectionState {
    class CONNECTED(type: Int) : ConnectionState()
    class DISCONNECTED : ConnectionState()
}
