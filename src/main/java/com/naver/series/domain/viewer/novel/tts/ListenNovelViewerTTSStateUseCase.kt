/*
 * Exposes the TTS state as a Flow from the repository bound to the NovelViewerTTSStateRepository
 * qualifier; the repository's two type arguments are both NovelViewerTTSState.
 */
package com.naver.series.domain.viewer.novel.tts

import com.naver.series.core.architecture.SingleStateRepository
import com.naver.series.core.architecture.qualifier.NovelViewerTTSStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.viewer.model.NovelViewerTTSState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class ListenNovelViewerTTSStateUseCase @Inject constructor(
    @NovelViewerTTSStateRepository private val ttsStateRepository: SingleStateRepository<NovelViewerTTSState, NovelViewerTTSState>
) : UseCase<Unit, Flow<NovelViewerTTSState>>() {
    /**
     * Passes the repository's flow through with no mapping or filtering, and writes nothing.
     */
    override fun execute(parameters: Unit): Flow<NovelViewerTTSState> {
        return ttsStateRepository.listen()
    }
}
