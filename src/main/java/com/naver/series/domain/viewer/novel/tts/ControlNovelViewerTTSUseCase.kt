/*
 * Coroutine use case that forwards a TTS control command into the event repository bound to the
 * NovelViewerTTSControlEventRepository qualifier. ListenNovelViewerTTSControlEventUseCase injects
 * the same qualifier and type, so both ends use one binding.
 */
package com.naver.series.domain.viewer.novel.tts

import com.naver.series.core.architecture.SingleEventRepository
import com.naver.series.core.architecture.qualifier.NovelViewerTTSControlEventRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.viewer.model.NovelViewerTTSControl
import javax.inject.Inject

internal class ControlNovelViewerTTSUseCase @Inject constructor(
    @NovelViewerTTSControlEventRepository private val ttsControlEventRepository: SingleEventRepository<NovelViewerTTSControl>
) : CoroutineUseCase<NovelViewerTTSControl, Unit>() {
    /**
     * Passes the command through unchanged, with no checks or mapping.
     */
    override suspend fun execute(parameters: NovelViewerTTSControl) {
        ttsControlEventRepository.control(parameters)
    }
}
