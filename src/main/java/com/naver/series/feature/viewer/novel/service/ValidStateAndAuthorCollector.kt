/*
 * Filters TTS states before they reach a wrapped collector, checking both the content numbers and
 * the owning service's binder.
 */
package com.naver.series.feature.viewer.novel.service

import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSState

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class ValidStateAndAuthorCollector(
    private val collector: FlowCollector<NovelViewerTTSState>,
    private val service: NovelViewerTTSService
) :
    FlowCollector<NovelViewerTTSState> {
    override suspend fun emit(value: NovelViewerTTSState) {
        // A zero contentsNo or volumeNo is logged whether or not the binder is available.
        if (value.contentsNo == 0 || value.volumeNo == 0) {
            Timber.w("invalid ttsState. status=${value.status}, contentsNo=${value.contentsNo}, volumeNo=${value.volumeNo}")
        }
        // For example, contentsNo=5 with volumeNo=0 is logged and dropped, and a valid pair is
        // still dropped while binder.available() is false.
        if (value.contentsNo != 0 && value.volumeNo != 0 && service.binder.available()) {
            collector.emit(value)
        }
    }
}
