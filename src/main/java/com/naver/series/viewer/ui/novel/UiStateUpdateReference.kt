package com.naver.series.viewer.ui.novel

import l10.NovelViewerViewModel

// Suspend adapter over NovelViewerActivity.updateByUiState for use as a flow collector.
class UiStateUpdateReference(val receiver: NovelViewerActivity) : suspend (NovelViewerViewModel.UiState) -> Unit {

    /**
     * Runs in the collecting coroutine, so each state is applied before the next one arrives.
     */
    override suspend fun invoke(arg: NovelViewerViewModel.UiState) {
        receiver.updateByUiState(arg)
    }

}
