/*
 * Pure helpers that turn touch, scroll and mouse input values into decisions for the reader
 * WebView. They work out whether a release is recent, how fast and in which direction movement
 * runs, how far to scroll at a boundary, and whether to dispatch flings, swipes or wheel
 * fallbacks. Times are uptime milliseconds, and a stored time later than now makes every window
 * check fail. Y velocities follow screen coordinates, so negative values mean upward movement. No
 * state is kept: callers pass in previous times, velocities and flags and store the results
 * themselves.
 */
package com.cymenix.android.compose.epubreader.core.webview

import android.view.MotionEvent
import kotlin.math.abs
import kotlin.math.max

internal fun isWithinTouchReleaseWindow(
    nowUptimeMs: Long,
    lastTouchReleaseUptimeMs: Long?,
    windowMs: Long = 220L,
): Boolean {
    if (lastTouchReleaseUptimeMs == null) return false
    val deltaMs = nowUptimeMs - lastTouchReleaseUptimeMs
    // Example: now 1000 and last release 900 give 100, which is inside 0..220, so the result is
    // true.
    return deltaMs in 0L..windowMs
}

internal fun isUpwardFlingVelocity(
    touchReleaseVelocityYPxPerSec: Float?,
    minAbsVelocityPxPerSec: Float = 2400f,
): Boolean {
    val velocityYPxPerSec = touchReleaseVelocityYPxPerSec ?: return false
    if (!velocityYPxPerSec.isFinite()) return false
    // Example: -3000 is upward and at least 2400 in size, so the result is true. -2000 and any
    // positive, NaN or infinite value give false.
    return velocityYPxPerSec < 0f && abs(velocityYPxPerSec) >= minAbsVelocityPxPerSec
}

internal fun computeBoundaryScrollDelta(
    scrollDeltaY: Int,
    boundaryTouchVelocityYPxPerSec: Float?,
    minDeltaPx: Int = 24,
    maxDeltaPx: Int = 240,
    velocityToDeltaRatio: Float = 0.003f,
): Int {
    val absDeltaY = abs(scrollDeltaY)
    // A missing or non-finite velocity contributes 0. Otherwise the velocity size is scaled and
    // truncated, so 30000 px/s becomes 90.
    val boundaryDerivedPx =
        boundaryTouchVelocityYPxPerSec?.takeIf { it.isFinite() }
            ?.let { abs(it) }
            ?.times(velocityToDeltaRatio)
            ?.toInt()
            ?: 0
    val boundaryBasePx = max(minDeltaPx, boundaryDerivedPx)
    // Example: delta 10 with velocity 30000 gives max(24, 90) = 90 and then max(10, 90) = 90. A
    // velocity of 100000 gives 300, which is capped at 240, and a null velocity gives 24.
    return max(absDeltaY, boundaryBasePx).coerceAtMost(maxDeltaPx)
}

internal fun selectMinVelocity(
    velocitySource: TouchReleaseVelocitySource,
    touchMinVelocityPxPerSec: Float = 5500f,
    overscrollSourceMinVelocityPxPerSec: Float = 5000f,
): Float =
    if (velocitySource == TouchReleaseVelocitySource.OVERSCROLL) {
        overscrollSourceMinVelocityPxPerSec
    } else {
        touchMinVelocityPxPerSec
    }

/**
 * Lets part of an earlier release velocity carry into a new gesture, fading linearly to zero over
 * the window and keeping its sign.
 */
internal fun carryOverReleaseVelocity(
    nowUptimeMs: Long,
    previousReleaseUptimeMs: Long?,
    previousReleaseVelocityYPxPerSec: Float?,
    carryWindowMs: Long = 800L,
    carryRatio: Float = 0.45f,
): Float? {
    if (previousReleaseUptimeMs == null || previousReleaseVelocityYPxPerSec == null) return null
    val elapsedMs = nowUptimeMs - previousReleaseUptimeMs
    if (elapsedMs !in 0L..carryWindowMs) return null

    val decay = 1f - (elapsedMs.toFloat() / carryWindowMs.toFloat())
    // Example: -6000 px/s released 200 ms ago gives a decay of 0.75, so the result is -6000 * 0.75
    // * 0.45 = -2025.
    return previousReleaseVelocityYPxPerSec * decay * carryRatio
}

/**
 * Returns the stored velocity unchanged only while it is no older than maxAgeMs, and null
 * otherwise.
 */
internal fun getFreshReleaseVelocity(
    nowUptimeMs: Long,
    releaseUptimeMs: Long?,
    releaseVelocityYPxPerSec: Float?,
    maxAgeMs: Long,
): Float? {
    if (releaseUptimeMs == null || releaseVelocityYPxPerSec == null) return null
    val elapsedMs = nowUptimeMs - releaseUptimeMs
    if (elapsedMs !in 0L..maxAgeMs) return null
    return releaseVelocityYPxPerSec
}

/**
 * Exponential moving average of scroll velocity, in px/s.
 */
internal fun smoothVelocity(
    nowUptimeMs: Long,
    previousEventUptimeMs: Long?,
    previousVelocityYPxPerSec: Float,
    latestDeltaY: Int,
    maxFrameDeltaMs: Long = 80L,
    alpha: Float = 0.35f,
): Float {
    // Zero movement or no previous event keeps the previous estimate.
    if (latestDeltaY == 0 || previousEventUptimeMs == null) return previousVelocityYPxPerSec
    val elapsedMs = nowUptimeMs - previousEventUptimeMs
    // Starting the range at 1 prevents division by zero, and gaps over 80 ms are ignored as stale.
    if (elapsedMs !in 1L..maxFrameDeltaMs) return previousVelocityYPxPerSec

    val instantVelocity = latestDeltaY * 1000f / elapsedMs.toFloat()
    // A previous value of 0 is treated as no history. Example: 20 px in 16 ms is 1250 px/s, and
    // from a previous 1000 the result is 1000 + 250 * 0.35 = 1087.5.
    return if (previousVelocityYPxPerSec == 0f) {
        instantVelocity
    } else {
        previousVelocityYPxPerSec + ((instantVelocity - previousVelocityYPxPerSec) * alpha)
    }
}

internal fun computeOverScrollVelocity(
    overScrollVelocityYPxPerSec: Float,
    minAbsVelocityPxPerSec: Float = 220f,
    maxAbsVelocityPxPerSec: Float = 9000f,
): Float? {
    if (!overScrollVelocityYPxPerSec.isFinite()) return null
    val absVelocity = abs(overScrollVelocityYPxPerSec)
    if (absVelocity < minAbsVelocityPxPerSec) return null

    // Soft cap that approaches 9000 without reaching it: 9000 in gives 4500, and 220 gives about
    // 215. The sign is then inverted.
    val compressed = maxAbsVelocityPxPerSec * absVelocity / (absVelocity + maxAbsVelocityPxPerSec)
    return if (overScrollVelocityYPxPerSec > 0f) -compressed else compressed
}

internal fun directionSign(deltaY: Int): Int? =
    when {
        deltaY > 0 -> 1
        deltaY < 0 -> -1
        else -> null
    }

/**
 * A forward fling is dispatched only after the finger is lifted, at the forward boundary, with
 * forward travel, a strong fling and no active cooldown.
 */
internal fun shouldDispatchForwardFling(
    isTouchGestureInProgress: Boolean,
    reachedForwardBoundary: Boolean,
    isForwardTravel: Boolean,
    hasStrongForwardFling: Boolean,
    withinDispatchCooldown: Boolean,
): Boolean =
    !isTouchGestureInProgress &&
        reachedForwardBoundary &&
        isForwardTravel &&
        hasStrongForwardFling &&
        !withinDispatchCooldown

internal fun shouldHandleClampedScroll(
    isClamped: Boolean,
    isTouchGestureInProgress: Boolean,
    isRecentTouchRelease: Boolean,
): Boolean = isClamped && (isTouchGestureInProgress || isRecentTouchRelease)

internal fun isActionUp(action: Int): Boolean = action == MotionEvent.ACTION_UP

internal fun shouldDispatchCancelRelease(
    context: CancelReleaseDispatchContext,
    cancelReleaseVelocityYPxPerSec: Float? = null,
    minDecayCompatibleVelocityPxPerSec: Float = 1800f,
): Boolean {
    // Needs every one of the three context flags plus either strong velocity or delta evidence, or
    // the springback pattern. A null velocity counts as 0, so it can never match the springback
    // pattern.
    val hasStrongCancelEvidence = context.hasStrongCancelVelocity || context.hasStrongOverscrollDelta
    val velocityYPxPerSec = cancelReleaseVelocityYPxPerSec ?: 0f
    val isDecayCompatibleVelocity =
        java.lang.Math.abs(velocityYPxPerSec) >= minDecayCompatibleVelocityPxPerSec
    val hasOverscrollSpringbackPattern =
        context.isOverscrollVelocitySource &&
            context.hasMediumOverscrollDelta &&
            isDecayCompatibleVelocity
    return context.shouldMarkRecentReleaseOnCancel &&
        context.isBoundaryAtCancel &&
        context.hasRecentMeaningfulOverScroll &&
        (hasStrongCancelEvidence || hasOverscrollSpringbackPattern)
}

internal fun shouldConsumeBoundaryScroll(
    isClamped: Boolean,
    isTouchGestureInProgress: Boolean,
    isRecentTouchRelease: Boolean,
    latestDeltaY: Int,
    canScrollVerticallyInDirection: Boolean,
): Boolean {
    // A clamped scroll during a touch or shortly after a release is always consumed.
    if (shouldHandleClampedScroll(isClamped, isTouchGestureInProgress, isRecentTouchRelease)) return true
    if (!isTouchGestureInProgress) {
        if (!isRecentTouchRelease) return false
        // After a recent release, a scroll the content cannot follow is consumed.
        if (!canScrollVerticallyInDirection) return true
        return isClamped && abs(latestDeltaY) >= 6
    }

    // During a touch, a zero delta is never consumed, and any other delta is consumed only when
    // the content cannot scroll that way.
    if (latestDeltaY == 0) return false
    return !canScrollVerticallyInDirection
}

internal fun wasTouchEndedWithoutSelection(
    wasTouchGestureInProgress: Boolean,
    selectionActive: Boolean,
): Boolean = wasTouchGestureInProgress && !selectionActive

/**
 * A true result means the touch ended or was cancelled, or the pointer is now to the right of
 * where it went down.
 */
internal fun isTouchEndOrRightward(
    action: Int,
    actionDownX: Float,
    currentX: Float,
): Boolean =
    action == MotionEvent.ACTION_UP ||
        action == MotionEvent.ACTION_CANCEL ||
        actionDownX < currentX

internal fun shouldDispatchMouseWheelFallback(
    actionMasked: Int,
    isMouseSource: Boolean,
    handledBySuper: Boolean,
    beforeScrollX: Int,
    beforeScrollY: Int,
    afterScrollX: Int,
    afterScrollY: Int,
): Boolean {
    // A mouse wheel event gets the fallback when the superclass did not handle it, or when it did
    // but neither scroll offset changed.
    if (actionMasked != MotionEvent.ACTION_SCROLL || !isMouseSource) return false
    if (!handledBySuper) return true
    return beforeScrollX == afterScrollX && beforeScrollY == afterScrollY
}

internal fun computeVerticalSwipeDelta(
    didWebViewScroll: Boolean,
    downX: Float,
    downY: Float,
    currentX: Float,
    currentY: Float,
    touchSlopPx: Int,
    isSelectionActive: Boolean,
    isSelectionMoving: Boolean,
): Int? {
    if (didWebViewScroll || isSelectionActive || isSelectionMoving) return null

    val deltaX = abs(currentX - downX)
    // The value is positive when the finger moved up. Example: down at (100, 500) and current at
    // (110, 400) with slop 8 give 100 > 10, so the result is 100.
    val rawDeltaY = downY - currentY
    val deltaY = abs(rawDeltaY)
    if (deltaY <= touchSlopPx) return null
    if (deltaY <= deltaX) return null

    val deltaYInt = rawDeltaY.toInt()
    // Truncation can produce 0, which is reported as null.
    return deltaYInt.takeIf { it != 0 }
}

internal fun resolveSwipeFallbackDirection(
    didWebViewScroll: Boolean,
    downX: Float,
    downY: Float,
    upX: Float,
    upY: Float,
    touchSlopPx: Int,
    isSelectionActive: Boolean,
    isSelectionMoving: Boolean,
): NativeMouseSwipeFallbackDirection? {
    if (didWebViewScroll || isSelectionActive || isSelectionMoving) return null

    val deltaX = upX - downX
    val deltaXAbs = abs(deltaX)
    val deltaY = abs(upY - downY)
    // Example: slop 30 gives a threshold of 60, while any slop of 24 or less keeps it at 48.
    val swipeThreshold = maxOf(48f, touchSlopPx * 2f)
    if (deltaXAbs < swipeThreshold) return null
    if (deltaXAbs <= deltaY) return null

    // A leftward swipe goes to the next page and a rightward one to the previous page.
    return if (deltaX < 0f) {
        NativeMouseSwipeFallbackDirection.NEXT
    } else {
        NativeMouseSwipeFallbackDirection.PREVIOUS
    }
}

internal fun resolveVerticalScrollDelta(
    scrollDeltaX: Int,
    scrollDeltaY: Int,
    isSelectionActive: Boolean,
    isSelectionMoving: Boolean,
): Int? {
    if (isSelectionActive || isSelectionMoving || scrollDeltaY == 0) return null
    // A tie between the axes counts as vertical.
    if (abs(scrollDeltaY) < abs(scrollDeltaX)) return null
    return scrollDeltaY
}
