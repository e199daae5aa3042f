package com.cymenix.android.compose.epubreader.core.viewer.drawer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlin.math.roundToInt

/**
 * A right-swipe drawer.
 *
 * With [EPubDrawerStyle.IOS], the current screen is shifted while the user swipes left,
 * revealing the drawer in the wake of the shifting content.
 *
 * @param modifier Modifier to be applied to the drawer container.
 * @param state The [EPubRightDrawerState] representing the swipe state and thresholds.
 * @param enabled Whether the drawer swipe gesture is enabled.
 * @param style The rendering style of the drawer ([EPubDrawerStyle.IOS] or [EPubDrawerStyle.OVERLAY]).
 * @param drawerContent Composable representing the content of the drawer.
 * @param content The main screen content.
 */
@Composable
fun EPubRightDrawer(
    modifier: Modifier = Modifier,
    state: EPubRightDrawerState,
    enabled: Boolean = true,
    style: EPubDrawerStyle = EPubDrawerStyle.IOS,
    drawerContent: @Composable BoxScope.() -> Unit,
    content: @Composable () -> Unit,
) {
    // Offsets are computed in px; density converts the threshold to dp so it can be used as the
    // drawer width.
    val density = LocalDensity.current
    val currentOffset = state.offset

    // With enabled false no gestures reach the state, but any existing offset is still drawn
    // below.
    Box(
        modifier =
            modifier
                .fillMaxSize()
                .then(
                    if (enabled) Modifier.nestedScroll(state.nestedScrollConnection) else Modifier,
                ),
    ) {
        // Main Screen Layer
        val mainOffset = if (style == EPubDrawerStyle.IOS) -currentOffset else 0f
        // In IOS style the content moves left by exactly the revealed amount, so the drawer
        // appears in the space it leaves.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .offset { IntOffset(x = mainOffset.roundToInt(), y = 0) },
        ) {
            content()
        }

        // Right Drawer Layer
        if (currentOffset > 0f) {
            // The drawer is only composed while some of it is revealed, and its width always
            // equals the trigger threshold.
            val threshold = state.triggerThresholdPx
            val thresholdDp = with(density) { threshold.toDp() }

            // Past the threshold the drawer stays fully shown. The content keeps moving, up to the
            // max drag distance.
            val easedOffset = currentOffset.coerceIn(0f, threshold)
            // Shifts the drawer right by its hidden part. With a threshold of 300px and an offset
            // of 120px it is translated 180px, so 120px show at the right edge.
            val drawerTranslationX = (threshold - easedOffset).roundToInt()

            // OVERLAY draws the drawer above the content. IOS puts it behind, so it is seen only
            // where the content has moved away.
            Box(
                modifier =
                    Modifier
                        .fillMaxHeight()
                        .width(thresholdDp)
                        .align(Alignment.CenterEnd)
                        .offset { IntOffset(x = drawerTranslationX, y = 0) }
                        .clipToBounds()
                        .zIndex(
                            if (style == EPubDrawerStyle.OVERLAY) 10f else -1f,
                        ),
            ) {
                drawerContent()
            }
        }
    }
}

/**
 * Creates and remembers an [EPubRightDrawerState].
 *
 * @param triggerThresholdDp The drag distance required to trigger `onRefresh`. Defaults to 100dp.
 * @param configuredMaxDragDistanceDp The configured maximum drag distance in dp. Defaults to 300dp.
 * @param onRefresh Callback invoked when a release past the drag threshold triggers a refresh.
 */
@Composable
fun rememberEPubRightDrawerState(
    triggerThresholdDp: Float = 100f,
    configuredMaxDragDistanceDp: Float = 300f,
    onRefresh: () -> Unit,
): EPubRightDrawerState {
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()

    val triggerThresholdPx = with(density) { triggerThresholdDp.dp.toPx() }

    val maxDragDistancePx =
        with(density) {
            resolveDragDistance(
                triggerThresholdDp = triggerThresholdDp,
                configuredMaxDragDistanceDp = configuredMaxDragDistanceDp,
            ).dp.toPx()
        }

    // The state reads the latest onRefresh through this holder, so a new lambda does not recreate
    // the state or reset its offset.
    val latestOnRefresh = rememberUpdatedState(onRefresh)

    // A change of density or of either distance creates a new state, so the offset starts again
    // from 0.
    return remember(scope, triggerThresholdPx, maxDragDistancePx) {
        EPubRightDrawerState(
            scope = scope,
            onRefreshTrigger = { latestOnRefresh.value() },
            triggerThresholdPx = triggerThresholdPx,
            maxDragDistancePx = maxDragDistancePx,
        )
    }
}

internal fun resolveDragDistance(
    triggerThresholdDp: Float,
    configuredMaxDragDistanceDp: Float,
): Float = resolveMaxDragDistance(triggerThresholdDp, configuredMaxDragDistanceDp)
