package com.naver.series.feature.viewer.novel.service

import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSControl

// Adapts processControlEvent to a suspending call on the given service.
private class ProcessControlEventReference(private val receiver: NovelViewerTTSService) {
    /**
     * Each call forwards the control to processControlEvent and returns its result unchanged.
     */
    suspend operator fun invoke(control: NovelViewerTTSControl) = receiver.processControlEvent(control)
}
