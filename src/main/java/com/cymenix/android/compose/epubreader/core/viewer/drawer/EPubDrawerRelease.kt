package com.cymenix.android.compose.epubreader.core.viewer.drawer

/**
 * What a drawer knows when the finger lets go. Written from its callers (EPubRightDrawerState,
 * EPubBottomDrawerState); found nowhere in the tree.
 */
internal data class DrawerReleaseInput(
    val offsetPx: Float,
    val triggerThresholdPx: Float,
    val dragMultiplier: Float,
    val currentTimeMillis: Long,
    val lastTriggerTimeMillis: Long,
    val throttleIntervalMillis: Long,
)

internal data class DrawerReleaseDecision(
    val shouldTriggerImmediately: Boolean,
    val shouldAnimateBack: Boolean,
)

/**
 * The drawer triggers when it was pulled to the threshold and the last trigger is older than the
 * throttle interval; any open drawer springs back.
 */
internal fun evaluateRelease(input: DrawerReleaseInput): DrawerReleaseDecision {
    val reachedThreshold = input.offsetPx * input.dragMultiplier >= input.triggerThresholdPx
    val outsideThrottle = input.currentTimeMillis - input.lastTriggerTimeMillis >= input.throttleIntervalMillis
    return DrawerReleaseDecision(
        shouldTriggerImmediately = reachedThreshold && outsideThrottle,
        shouldAnimateBack = input.offsetPx > 0f,
    )
}

/**
 * The drawer can always be pulled at least to its trigger threshold.
 */
internal fun resolveMaxDragDistance(
    triggerThresholdDp: Float,
    configuredMaxDragDp: Float,
): Float = maxOf(triggerThresholdDp, configuredMaxDragDp)
