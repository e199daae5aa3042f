package com.cymenix.android.compose.epubreader.core.viewer.drawer

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * State holder for [EPubRightDrawer].
 *
 * @param scope The coroutine scope used for animations and release handling.
 * @param onRefreshTrigger Callback invoked when the drag threshold is reached.
 * @param triggerThresholdPx The drag distance required to trigger the refresh.
 * @param maxDragDistancePx The maximum distance the drawer can be dragged.
 * @param throttleIntervalMillis The minimum interval between refresh triggers.
 */
@Stable
class EPubRightDrawerState(
    private val scope: CoroutineScope,
    private val onRefreshTrigger: () -> Unit,
    /** The drag distance ([Float px]) required to trigger [onRefreshTrigger]. */
    val triggerThresholdPx: Float,
    private val maxDragDistancePx: Float,
    private val throttleIntervalMillis: Long = 500L,
) {
    /**
     * Kept so any new drag or reset can stop a running snap-back before it moves the offset.
     */
    private var returnAnimationJob: Job? = null
    private var lastTriggerTimeMillis = 0L
    private val offsetState = mutableFloatStateOf(0f)
    private val dragMultiplier: Float = 1f

    /**
     * The current pixel offset of the right drawer revealed.
     */
    val offset: Float get() = offsetState.value

    /** The farthest the drawer opens, in px. */
    val maxOffset: Float get() = maxDragDistancePx

    private fun cancelReturnAnimation() {
        if (returnAnimationJob?.isActive == true) {
            returnAnimationJob?.cancel()
            returnAnimationJob = null
        }
    }

    /**
     * A leftward (negative) delta opens the drawer, and the offset stays within 0 and
     * maxDragDistancePx.
     */
    private fun dragByDelta(deltaX: Float): Offset {
        val previousOffset = offsetState.value
        val newOffset = (previousOffset + (-deltaX * dragMultiplier)).coerceIn(0f, maxDragDistancePx)
        // Only the part actually applied is reported as consumed. With max 300, offset 290 and
        // delta -20, the offset becomes 300 and -10 is returned. If nothing changes, Zero returns
        // the whole delta to the content.
        return if (previousOffset == newOffset) {
            Offset.Zero
        } else {
            offsetState.value = newOffset
            Offset(previousOffset - newOffset, 0f)
        }
    }

    private fun evaluateRelease() {
        val currentTimeMillis = System.currentTimeMillis()
        val decision = evaluateRelease(
            input = DrawerReleaseInput(
                offsetPx = offsetState.value,
                triggerThresholdPx = triggerThresholdPx,
                dragMultiplier = dragMultiplier,
                currentTimeMillis = currentTimeMillis,
                lastTriggerTimeMillis = lastTriggerTimeMillis,
                throttleIntervalMillis = throttleIntervalMillis,
            ),
        )
        // The trigger time is recorded for the throttle. Snapping back is decided separately, so
        // both can happen on one release.
        if (decision.shouldTriggerImmediately) {
            lastTriggerTimeMillis = currentTimeMillis
            onRefreshTrigger()
        }
        if (decision.shouldAnimateBack) startReturnAnimation()
    }

    /** Springs a partly opened drawer back shut. */
    fun close() {
        startReturnAnimation()
    }

    private fun startReturnAnimation() {
        cancelReturnAnimation()
        returnAnimationJob =
            scope.launch {
                val from = offset
                // If this job is cancelled, animate throws and the final reset to 0 is skipped,
                // leaving the offset where the new gesture took it.
                animate(
                    initialValue = from,
                    targetValue = 0f,
                    animationSpec = spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMedium),
                ) { value, _ -> offsetState.value = value.coerceAtLeast(0f) }
                offsetState.value = 0f
            }
    }

    /** NestedScrollConnection to handle horizontal right-swipe gestures for the drawer. */
    val nestedScrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            // Only finger drags move the drawer. Fling-driven scrolling never opens or closes it.
            if (source != NestedScrollSource.Drag) return Offset.Zero
            cancelReturnAnimation()
            val isPulling = offset > 0f
            return when {
                // While the drawer is open, a rightward move closes it first, before the content
                // can scroll.
                isPulling && available.x > 0f -> dragByDelta(available.x)
                else -> Offset.Zero
            }
        }

        override fun onPostScroll(
            consumed: Offset,
            available: Offset,
            source: NestedScrollSource,
        ): Offset {
            if (source != NestedScrollSource.Drag) return Offset.Zero
            cancelReturnAnimation()
            return when {
                // The drawer opens only from leftward movement that the content left over and that
                // is mainly horizontal.
                available.x < 0f && abs(available.x) > abs(available.y) -> {
                    dragByDelta(available.x)
                }
                else -> Offset.Zero
            }
        }

        override suspend fun onPreFling(available: Velocity): Velocity {
            evaluateRelease()
            // The snap-back is only launched here and has not run yet. The velocity is consumed
            // while the drawer is open so the content does not fling.
            return if (offset > 0f) available else Velocity.Zero
        }
    }

    /** Maps a horizontal drag delta directly to the drawer reveal offset. */
    fun onDrag(deltaX: Float) {
        cancelReturnAnimation()
        when {
            // Leftward deltas always move the drawer. Rightward ones move it only while it is
            // open.
            deltaX < 0f -> dragByDelta(deltaX)
            deltaX > 0f && offset > 0f -> dragByDelta(deltaX)
        }
    }

    /** Evaluates whether the threshold was reached and either triggers refresh or snaps back. */
    fun onRelease() {
        scope.launch { evaluateRelease() }
    }

    /** Resets the drawer offset immediately. */
    fun reset() {
        cancelReturnAnimation()
        offsetState.value = 0f
    }
}
