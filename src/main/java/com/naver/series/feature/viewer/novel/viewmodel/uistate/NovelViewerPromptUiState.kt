/*
 * Defines the closed set of prompt playback states. Playing and InPause carry the same title,
 * style, speed and progress fields, so either state can be built from the other's values.
 */
package com.naver.series.feature.viewer.novel.viewmodel.uistate

import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSSpeed

sealed class NovelViewerPromptUiState {

    /**
     * Loading, Done and Released hold no data, so any two references to one of them compare equal.
     */
    data object Loading : NovelViewerPromptUiState()
    data class Playing(
        val title: String,
        val highlightStyle: NovelViewerPromptHighlightStyle,
        val speed: NovelViewerTTSSpeed,
        val progress: Float
    ) : NovelViewerPromptUiState()

    data object Done : NovelViewerPromptUiState()

    data object Released : NovelViewerPromptUiState()

    data class InPause(
        val title: String,
        val highlightStyle: NovelViewerPromptHighlightStyle,
        val speed: NovelViewerTTSSpeed,
        val progress: Float
    ) : NovelViewerPromptUiState()
}
