/*
 * Exposes the stream of TTS control commands as a Flow, with no parameters and no transformation.
 * It shares a qualifier with the repository that ReleaseBackgroundTTSUseCase emits Release into.
 */
package com.naver.series.domain.viewer.usecase.novel.tts

import com.naver.series.core.architecture.repository.SingleEventRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSControl
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.NovelViewerTTSControlEventRepository

class ListenNovelViewerTTSControlEventUseCase @Inject constructor(
    @NovelViewerTTSControlEventRepository private val ttsControlEventRepository: SingleEventRepository<NovelViewerTTSControl>
) : UseCase<Unit, Flow<NovelViewerTTSControl>>() {
    override fun execute(parameters: Unit): Flow<NovelViewerTTSControl> {
        // This is a shared event stream, so a collector sees only the events emitted while it is
        // collecting.
        return ttsControlEventRepository.sharedFlow()
    }
}
