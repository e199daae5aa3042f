package com.naver.series.feature.viewer.novel.compose

import androidx.compose.runtime.State

import com.naver.series.core.architecture.event.UiEvent
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerViewModel
import com.cymenix.android.compose.epubreader.EPubViewerState

private fun handleScrapRollback(
    viewerState: State<EPubViewerState>,
    viewModel: NovelViewerViewModel,
    event: UiEvent<NovelViewerViewModel.ScrapRollbackInfo>,
) {
    val state = viewerState.value
    val info = event.content
    val rollbackScraps = info.rollbackScraps
    val restoreScraps = info.restoreScraps
    // When K() is false, both lists are dropped, not deferred.
    if (state.K()) {
        if (rollbackScraps.isNotEmpty()) {
            // CFIs go to the view model before the viewer state gets the list; scraps yielding
            // null are skipped.
            rollbackScraps.forEach { scrap ->
                scrap.a()?.a()?.let { viewModel.addVisitedCfi(it) }
            }
            state.X(rollbackScraps)
        }
        // Rollback is applied before restore.
        if (restoreScraps.isNotEmpty()) {
            restoreScraps.forEach { scrap ->
                scrap.a()?.a()?.let { viewModel.addVisitedCfi(it) }
            }
            state.f(restoreScraps)
        }
    }
}
