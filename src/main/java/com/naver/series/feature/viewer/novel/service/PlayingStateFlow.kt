/*
 * Wraps an upstream state flow so that each collection runs through PlayingStateCollector; the
 * upstream is collected again for every new collector.
 */
package com.naver.series.feature.viewer.novel.service

import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class PlayingStateFlow(private val flow: Flow<NovelViewerTTSState>) :
    Flow<NovelViewerTTSState> {
    override suspend fun collect(collector: FlowCollector<NovelViewerTTSState>) {
        flow.collect(PlayingStateCollector(collector))
    }
}
