package com.naver.ads.network

/**
 * Lifecycle of a [BaseCaller]: idle until executed, running while the request is in flight.
 */
enum class CallerState {
    IDLE,
    RUNNING,
    FINISHED
}
