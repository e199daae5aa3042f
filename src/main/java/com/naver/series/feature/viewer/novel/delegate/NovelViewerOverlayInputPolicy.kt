/*
 * Gates touch input on overlay visibility: the gate passes exactly when the overlay is visible,
 * and a scroll is consumed only when the gate also passes.
 */
package com.naver.series.feature.viewer.novel.delegate

/**
 * UI overlay visibility gate for touch input handling.
 */
internal object NovelViewerOverlayInputPolicy {
    fun passesOverlayGate(isOverlayVisible: Boolean): Boolean {
        return isOverlayVisible
    }

    fun shouldConsumeScroll(
        isOverlayVisible: Boolean,
        isScrollAction: Boolean,
    ): Boolean {
        return passesOverlayGate(isOverlayVisible) && isScrollAction
    }
}
