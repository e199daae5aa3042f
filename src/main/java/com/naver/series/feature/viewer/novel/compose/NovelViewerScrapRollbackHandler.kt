/*
 * Applies a scrap rollback event to the epub reader: scraps to undo are sent as removals and
 * scraps to bring back are sent as additions. Before each batch is sent, each scrap's CFI is
 * recorded as visited in the view model. An event with no item is ignored.
 */
package com.naver.series.feature.viewer.novel.compose

import androidx.compose.runtime.State

import com.naver.series.core.architecture.event.UiEvent
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerViewModel
import com.naver.series.feature.viewer.novel.mapper.toEPubScrapList
import com.cymenix.android.compose.epubreader.EPubViewerState

internal fun handleScrapRollback(
    viewerState: State<EPubViewerState>,
    viewModel: NovelViewerViewModel,
    event: UiEvent<NovelViewerViewModel.ScrapRollbackInfo?>,
) {
    val state = viewerState.value
    val info = event.item ?: return
    val rollbackScraps = info.rollbackScraps
    val restoreScraps = info.restoreScraps
    // Before the reader has loaded a volume (no contents key), both lists are dropped, not deferred.
    if (state.contentsKey != null) {
        // Empty lists are skipped so that no empty batch reaches the reader, and when both lists
        // have entries the removals are sent before the additions.
        if (rollbackScraps.isNotEmpty()) {
            rollbackScraps.forEach { scrap ->
                scrap.cfi?.let { viewModel.addVisitedCfi(it) }
            }
            state.sendRemoveScraps(rollbackScraps.toEPubScrapList())
        }
        if (restoreScraps.isNotEmpty()) {
            restoreScraps.forEach { scrap ->
                scrap.cfi?.let { viewModel.addVisitedCfi(it) }
            }
            state.sendAddScraps(restoreScraps.toEPubScrapList())
        }
    }
}
