package com.naver.series.feature.viewer.novel.service

import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSState

// Adapts processTTSState to a suspending call on the given service.
private class ProcessTtsStateReference(private val receiver: NovelViewerTTSService) {
    /**
     * Each call forwards the state to processTTSState and returns its result.
     */
    suspend operator fun invoke(state: NovelViewerTTSState) = receiver.processTTSState(state)
}
