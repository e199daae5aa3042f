/*
 * Deletes outdated webtoon TTS files only while the shared TTS state reports RELEASE status. The
 * state is read once from the state repository, and if it matches, the deletion is handed to the
 * webtoon TTS repository.
 */
package com.naver.series.domain.viewer.usecase.novel.tts

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSState
import com.naver.series.domain.repository.viewer.NovelViewerWebtoonTTSRepository
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.NovelViewerTTSStateRepository

/**
 * 오래된 웹툰 TTS 파일을 정리하는 UseCase
 *
 * TTS 상태가 RELEASE일 때만 정리한다.
 */
class CleanUpOutdatedWebtoonTTSFilesUseCase @Inject constructor(
    @NovelViewerTTSStateRepository private val ttsStateRepository: SingleStateRepository<NovelViewerTTSState, NovelViewerTTSState>,
    private val webtoonTTSRepository: NovelViewerWebtoonTTSRepository,
) : CoroutineUseCase<Unit, Unit>() {

    override suspend fun execute(parameters: Unit) {
        // first() suspends until the flow emits, then uses that single snapshot. A null state
        // fails the RELEASE check, so nothing is deleted.
        val state = ttsStateRepository.state.first() as NovelViewerTTSState?
        if (state?.status != NovelViewerTTSState.Status.RELEASE) return
        webtoonTTSRepository.deleteOutdatedWebtoonTTSFiles()
    }
}
