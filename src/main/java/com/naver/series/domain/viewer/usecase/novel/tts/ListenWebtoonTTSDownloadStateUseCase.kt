/*
 * Passes the repository's download progress stream through as a Flow of WebtoonTTSDownloadState.
 * PlayWithoutWebtoonTTSUseCase writes DownloadSkipped through the same repository type.
 */
package com.naver.series.domain.viewer.usecase.novel.tts

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.viewer.novel.tts.WebtoonTTSDownloadState
import com.naver.series.domain.repository.viewer.NovelViewerWebtoonTTSRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ListenWebtoonTTSDownloadStateUseCase @Inject constructor(
    private val novelViewerWebtoonTTSRepository: NovelViewerWebtoonTTSRepository
) : UseCase<Unit, Flow<WebtoonTTSDownloadState>>() {
    override fun execute(parameters: Unit): Flow<WebtoonTTSDownloadState> {
        return novelViewerWebtoonTTSRepository.observeTtsDownloadProgress()
    }
}
