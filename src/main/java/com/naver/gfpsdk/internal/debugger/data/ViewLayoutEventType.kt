package com.naver.gfpsdk.internal.debugger.data

/**
 * View layout events recorded by the ad debugger.
 */
enum class ViewLayoutEventType {
    CAPTURED_LAYOUT,
}
