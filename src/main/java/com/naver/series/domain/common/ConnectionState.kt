/*
 * Two-valued connection status read through the nullable state property of NetworkStateChecker.
 */
package com.naver.series.domain.common

enum class ConnectionState { CONNECTED, DISCONNECTED }
