/*
 * Pairs the TTS playback state with the prompt state and returns both unchanged; as a suspend
 * operator it fits where a suspending two-argument function is expected.
 */
package com.naver.series.viewer.ui.novel

import com.naver.series.feature.viewer.novel.prompt.NovelViewerPromptViewModel
import com.naver.series.feature.viewer.novel.tts.TtsController

internal class NovelViewerActivityTtsStateCombiner {
    suspend operator fun invoke(
        ttsState: TtsController.PlaybackState,
        promptState: NovelViewerPromptViewModel.PromptState,
    ): Pair<TtsController.PlaybackState, NovelViewerPromptViewModel.PromptState> = ttsState to promptState
}
