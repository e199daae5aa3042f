/*
 * Names four velocity sources: touch, overscroll, carry, or none.
 */
package com.cymenix.android.compose.epubreader.core.webview

enum class TouchReleaseVelocitySource {
    TOUCH,
    OVERSCROLL,
    CARRY,
    NONE,
}
