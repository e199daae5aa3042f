/*
 * Resets the webtoon TTS download state to Idle, whatever the current state is.
 */
package com.naver.series.domain.viewer.usecase.novel.tts

import com.naver.series.domain.model.viewer.novel.tts.WebtoonTTSDownloadState
import com.naver.series.domain.repository.viewer.NovelViewerWebtoonTTSRepository
import javax.inject.Inject

/**
 * 웹툰 TTS 다운로드 에러 초기화 UseCase
 *
 * 다운로드 상태를 Idle로 초기화.
 */
class ClearWebtoonTTSDownloadErrorUseCase @Inject constructor(
    private val webtoonTTSRepository: NovelViewerWebtoonTTSRepository,
) {
    /**
     * This is a plain suspend method rather than a CoroutineUseCase execute, so callers invoke it
     * directly.
     */
    suspend fun clearDownloadError() {
        webtoonTTSRepository.updateTtsDownloadState(WebtoonTTSDownloadState.Idle)
    }
}
