/*
 * Exposes the stream of TTS control commands sent by ControlNovelViewerTTSUseCase, read from the
 * repository bound to the same NovelViewerTTSControlEventRepository qualifier.
 */
package com.naver.series.domain.viewer.novel.tts

import com.naver.series.core.architecture.SingleEventRepository
import com.naver.series.core.architecture.qualifier.NovelViewerTTSControlEventRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.viewer.model.NovelViewerTTSControl
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class ListenNovelViewerTTSControlEventUseCase @Inject constructor(
    @NovelViewerTTSControlEventRepository private val ttsControlEventRepository: SingleEventRepository<NovelViewerTTSControl>
) : UseCase<Unit, Flow<NovelViewerTTSControl>>() {
    /**
     * Returns the repository's flow as is, with no filtering; typed as a plain Flow, so callers
     * get no current-value guarantee.
     */
    override fun execute(parameters: Unit): Flow<NovelViewerTTSControl> {
        return ttsControlEventRepository.listen()
    }
}
