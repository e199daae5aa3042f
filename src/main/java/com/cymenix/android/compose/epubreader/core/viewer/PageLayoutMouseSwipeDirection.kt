/*
 * Names the page directions a mouse swipe on the layout selects.
 */
package com.cymenix.android.compose.epubreader.core.viewer

internal enum class PageLayoutMouseSwipeDirection {
    PREVIOUS,
    NEXT
}
