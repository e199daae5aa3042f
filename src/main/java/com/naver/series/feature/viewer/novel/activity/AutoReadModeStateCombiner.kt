/*
 * Pairs the TTS view model's UI state with the prompt UI state so both move as one value.
 */
package com.naver.series.feature.viewer.novel.activity

import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerTTSViewModel
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerPromptUiState

internal fun combineAutoReadModeState(
    uiState: NovelViewerTTSViewModel.UiState,
    promptState: NovelViewerPromptUiState
): Pair<NovelViewerTTSViewModel.UiState, NovelViewerPromptUiState> = uiState to promptState
