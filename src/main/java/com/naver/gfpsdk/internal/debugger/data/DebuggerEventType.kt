package com.naver.gfpsdk.internal.debugger.data

/**
 * SDK-wide events recorded by the ad debugger.
 */
enum class DebuggerEventType {
    INITIALIZE_REQUEST,
    INITIALIZE_SUCCESS,
    INITIALIZE_FAIL,
    INITIALIZE_CACHE_OUTDATED,
    PROVIDER_STATUS_COLLECTED,
}
