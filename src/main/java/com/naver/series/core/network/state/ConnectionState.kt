/*
 * The two connectivity results that NetworkStateChecker's state property reports.
 */
package com.naver.series.core.network.state

enum class ConnectionState {
    CONNECTED,
    DISCONNECTED,
    ;
}
