/*
 * Drives a draggable thumb image that both follows and controls the scroll position of the lazy
 * list held in FastScrollerProperties. The thumb's vertical position lives in properties.offset as
 * item position times scrollRatio. List scrolling writes it through syncWithListPosition, and
 * thumb drags write it through scrollByDelta before requesting a jump to the matching index.
 * Visibility is the shared properties.visible flag: show cancels any pending hide, and
 * hideAfterDelay replaces that with a single timer. Content must be composed for the effects, the
 * thumb and its drag handling to run.
 */
package com.naver.series.feature.contents.home.single.volume.fastscroll

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import com.naver.series.common.ui.compose.component.image.SeriesImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class FastScroller(
    private val properties: FastScrollerProperties,
) {

    private var hideJob: Job? = null

    /**
     * Divides the thumb offset by scrollRatio and clamps to 0..lastItemIndex; with scrollRatio 10,
     * an offset of 25.6 gives index 26 when rounding or 25 when truncating.
     */
    private fun Double.toIndex(fromIsRoundUp: Boolean = true) =
        (this / properties.scrollRatio)
            .let {
                if (fromIsRoundUp) {
                    it.roundToInt()
                } else {
                    it.toInt()
                }
            }
            .coerceIn(0, properties.lastItemIndex)

    /**
     * Uses the first visible item's size as pixels per item, so with a 60px item and scrollRatio
     * 10, a 120px drag moves the offset by 20. It returns without moving when no item is visible,
     * and it does not itself request a list scroll.
     */
    fun dragByPixels(deltaY: Float) {
        val currentAverageItemSize = properties.lazyListState.layoutInfo
            .visibleItemsInfo
            .firstOrNull()
            ?.size
            ?: return
        scrollByDelta(
            (deltaY.toDouble() / currentAverageItemSize * properties.scrollRatio).toFloat()
        )
    }

    /**
     * Truncates to an index and sets the offset to exactly that index's position, so the thumb and
     * the list rest on the same item.
     */
    private fun scrollListToThumb() {
        val index = properties.offset.doubleValue.toIndex(fromIsRoundUp = false)
        val targetOffset = properties.scrollRatio * index
        properties.offset.doubleValue = (targetOffset
        )
        properties.lazyListState.requestScrollToItem(index)
    }

    fun syncWithListPosition(showFastScroller: Boolean = false) {
        val firstVisibleItem = properties.lazyListState.layoutInfo
            .visibleItemsInfo
            .firstOrNull() ?: return

        // Gives a fractional item position: index 5 with an offset of -30 on a 60px item yields
        // 5.5, which becomes offset 55 at scrollRatio 10.
        val totalScrolled =
            firstVisibleItem.index - (firstVisibleItem.offset.toDouble() / firstVisibleItem.size)
        val targetOffset = totalScrolled * properties.scrollRatio

        properties.offset.doubleValue = (targetOffset.coerceIn(0.0, properties.maxOffset.toDouble()))

        if (showFastScroller) {
            show()
        }
    }

    private fun hideAfterDelay(
        scope: CoroutineScope,
        delayDuration: Long = 2_000
    ) {
        // Cancelling first leaves at most one pending hide timer.
        hideJob?.cancel()
        hideJob = scope.launch {
            delay(delayDuration)
            properties.visible.value = false
        }
    }

    private fun show() {
        hideJob?.cancel()
        hideJob = null
        properties.visible.value = true
    }

    private fun scrollByDelta(deltaY: Float) {
        // At either end of the list, a delta pointing further that way is ignored entirely, so the
        // thumb stops where the list can no longer scroll.
        if (
            (deltaY < 0 && !properties.lazyListState.canScrollBackward) ||
            (deltaY > 0 && !properties.lazyListState.canScrollForward)
        ) {
            // 상단 / 하단 도달 이후 좌표에 따라 이동하지 않도록 처리
            return
        } else {
            properties.offset.doubleValue = ((properties.offset.doubleValue + deltaY)
                    .coerceIn(0.0, properties.maxOffset.toDouble())
            )
        }
    }

    @Composable
    fun Content() {
        // Both keys change whenever scrolling starts or stops, which restarts this effect. Because
        // the hide timer is launched in this effect's scope, starting a new scroll also cancels a
        // pending hide.
        LaunchedEffect(properties.lazyListState.isScrollInProgress, !properties.lazyListState.isScrollInProgress) {
            if (properties.lazyListState.isScrollInProgress) {
                show()
            } else if (!properties.lazyListState.isScrollInProgress) {
                hideAfterDelay(this)
            }
        }

        // Resyncs and shows the thumb once the last item is visible. Emissions whose size equals
        // the previous one count as duplicates, so it repeats only when that item's size changes.
        LaunchedEffect(properties.lazyListState, properties.lastItemIndex) {
            snapshotFlow { properties.lazyListState.layoutInfo.visibleItemsInfo.lastOrNull() }
                .filterNotNull()
                .filter {
                    it.index >= properties.lastItemIndex
                }
                .distinctUntilChanged { old, new -> old.size == new.size }
                .collect {
                    syncWithListPosition(showFastScroller = true)
                }
        }

        // Reading the flag here lets the thumb recompose whenever show or a hide timer changes it.
        val currentState = properties.visible.value

        AnimatedVisibility(
            visible = currentState,
            enter = slideInVertically(
                animationSpec = tween(200),
                initialOffsetY = { it / 2 }
            ),
            exit = slideOutVertically(
                animationSpec = tween(200),
                targetOffsetY = { it / 2 }
            )
        ) {
            SeriesImage(
                properties.thumbImagePainter,
                modifier = Modifier
                    .offset {
                        // Rounds the offset to whole pixels and clamps it to 0..maxOffset, even if
                        // the stored value is out of range.
                        IntOffset(
                            x = 0,
                            y = properties.offset.doubleValue
                                .roundToInt()
                                .run {
                                    coerceIn(0, properties.maxOffset)
                                }
                        )
                    }
                    .draggable(
                        orientation = Orientation.Vertical,
                        state = rememberDraggableState { deltaY ->
                            scrollByDelta(deltaY)
                            // Jumps the list to the rounded index on every drag delta. When the
                            // drag stops, the hide timer starts and scrollListToThumb snaps to the
                            // truncated index.
                            properties.lazyListState
                                .requestScrollToItem(properties.offset.doubleValue.toIndex())
                        },
                        onDragStarted = { show() },
                        onDragStopped = {
                            hideAfterDelay(this)
                            scrollListToThumb()
                        }
                    )
                    .padding(properties.padding)
            )
        }
    }
}
