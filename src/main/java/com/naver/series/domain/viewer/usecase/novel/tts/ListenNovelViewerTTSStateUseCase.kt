/*
 * Gives callers the TTS state flow itself, unchanged, rather than a single snapshot.
 * GetTTSNowPlayingFilePathUseCase and ReleaseBackgroundTTSUseCase read its first value, and
 * ReleaseBackgroundTTSUseCase writes through handle, using the same qualifier.
 */
package com.naver.series.domain.viewer.usecase.novel.tts

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSState
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.NovelViewerTTSStateRepository

class ListenNovelViewerTTSStateUseCase @Inject constructor(
    @NovelViewerTTSStateRepository private val ttsStateRepository: SingleStateRepository<NovelViewerTTSState, NovelViewerTTSState>
) : UseCase<Unit, Flow<NovelViewerTTSState>>() {
    override fun execute(parameters: Unit): Flow<NovelViewerTTSState> {
        return ttsStateRepository.state
    }
}
