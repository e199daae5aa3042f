/*
 * Drops TTS states that have no content or volume number before they reach the wrapped collector.
 */
package com.naver.series.feature.viewer.novel.service

import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSState

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class ValidStateCollector(private val collector: FlowCollector<NovelViewerTTSState>) :
    FlowCollector<NovelViewerTTSState> {
    override suspend fun emit(value: NovelViewerTTSState) {
        // Either number being zero is logged first, so every dropped state still leaves a warning.
        if (value.contentsNo == 0 || value.volumeNo == 0) {
            Timber.w("invalid ttsState. status=${value.status}, contentsNo=${value.contentsNo}, volumeNo=${value.volumeNo}")
        }
        // For example, contentsNo=3 with volumeNo=7 passes, while either number at 0 is dropped.
        if (value.contentsNo != 0 && value.volumeNo != 0) {
            collector.emit(value)
        }
    }
}
