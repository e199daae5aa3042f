/*
 * Wraps an upstream state flow so that each collector receives only the states
 * ValidStateAndAuthorCollector lets through, with the given service's binder checked on every
 * emission.
 */
package com.naver.series.feature.viewer.novel.service

import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ValidStateAndAuthorFlow(
    private val flow: Flow<NovelViewerTTSState>,
    private val service: NovelViewerTTSService
) :
    Flow<NovelViewerTTSState> {
    override suspend fun collect(collector: FlowCollector<NovelViewerTTSState>) {
        flow.collect(ValidStateAndAuthorCollector(collector, service))
    }
}
