/*
 * Marks the TTS download as skipped by storing DownloadSkipped through the repository. Callers
 * invoke skipDownload directly because the class does not extend a UseCase base.
 */
package com.naver.series.domain.viewer.usecase.novel.tts

import com.naver.series.domain.model.viewer.novel.tts.WebtoonTTSDownloadState
import com.naver.series.domain.repository.viewer.NovelViewerWebtoonTTSRepository
import javax.inject.Inject

class PlayWithoutWebtoonTTSUseCase @Inject constructor(
    private val webtoonTTSRepository: NovelViewerWebtoonTTSRepository
) {
    suspend fun skipDownload() {
        webtoonTTSRepository.updateTtsDownloadState(WebtoonTTSDownloadState.DownloadSkipped)
    }
}
