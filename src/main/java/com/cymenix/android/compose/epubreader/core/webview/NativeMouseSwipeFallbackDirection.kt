/*
 * Names two directions, PREVIOUS and NEXT, for a mouse swipe fallback.
 */
package com.cymenix.android.compose.epubreader.core.webview

enum class NativeMouseSwipeFallbackDirection {
    PREVIOUS,
    NEXT,
}
