/*
 * Wraps an upstream state flow so that each collection runs through ValidStateCollector and yields
 * only states with a nonzero contentsNo and volumeNo.
 */
package com.naver.series.feature.viewer.novel.service

import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ValidStateFlow(private val flow: Flow<NovelViewerTTSState>) : Flow<NovelViewerTTSState> {
    override suspend fun collect(collector: FlowCollector<NovelViewerTTSState>) {
        flow.collect(ValidStateCollector(collector))
    }
}
