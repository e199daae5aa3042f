/*
 * Forwards a TTS state to the wrapped collector only when its status is PLAYING and drops every
 * other state without emitting anything.
 */
package com.naver.series.feature.viewer.novel.service

import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSState

import kotlinx.coroutines.flow.FlowCollector

internal class PlayingStateCollector(private val collector: FlowCollector<NovelViewerTTSState>) :
    FlowCollector<NovelViewerTTSState> {
    override suspend fun emit(value: NovelViewerTTSState) {
        if (value.status == NovelViewerTTSState.Status.PLAYING) {
            collector.emit(value)
        }
    }
}
