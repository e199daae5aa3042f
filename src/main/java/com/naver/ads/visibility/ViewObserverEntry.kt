package com.naver.ads.visibility

import android.graphics.Rect

/**
 * One observation of a view: how much of it is on screen, whether it is attached, and whether the
 * app was in the background.
 */
interface ViewObserverEntry {
    val intersectingRect: Rect?
    val intersectingRatio: Double
    val intersectingPx: Int
    val attached: Boolean
    val isFullyIntersectingCenterHorizontal: Boolean
    val isFullyIntersectingCenterVertical: Boolean
    val inBackground: Boolean
    val isIntersecting: Boolean
}
