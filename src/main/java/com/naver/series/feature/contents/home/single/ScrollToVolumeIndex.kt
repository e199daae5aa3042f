/*
 * Moves a volume list to the item named by an event, either centring it or animating to it, then
 * syncs any fast scroller.
 */
package com.naver.series.feature.contents.home.single

import androidx.compose.foundation.lazy.LazyListState
import com.naver.series.core.architecture.event.UiEvent
import com.naver.series.feature.contents.home.single.volume.fastscroll.FastScroller
import com.naver.series.feature.contents.home.single.volume.fastscroll.scrollToCenteredItem
import com.naver.series.feature.contents.home.uistate.VolumeIndexMoveEvent

suspend fun scrollToVolumeIndex(event: UiEvent<VolumeIndexMoveEvent>, volumeIndexStartValue: Int, listState: LazyListState, fastScroller: FastScroller?) {
    // The index is offset by volumeIndexStartValue, so volume index 3 with a start value of 2
    // targets list item 5.
    val index = event.peekContent().volumeIndex + volumeIndexStartValue
    if (event.peekContent().isCenterItem) {
        listState.scrollToCenteredItem(index)
    } else {
        listState.animateScrollToItem(index)
    }
    // When there is no fast scroller, the sync is skipped.
    fastScroller?.syncWithListPosition(true)
}
