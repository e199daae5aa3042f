/*
 * Forwards a TTS control command as a one-off event through the qualified event repository, so
 * whatever collects that repository receives the command. No state is read or changed here.
 */
package com.naver.series.domain.viewer.usecase.novel.tts

import com.naver.series.core.architecture.repository.SingleEventRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSControl
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.NovelViewerTTSControlEventRepository

/**
 * TTS 제어 이벤트 전송 UseCase
 */
class ControlNovelViewerTTSUseCase @Inject constructor(
    @NovelViewerTTSControlEventRepository private val ttsControlEventRepository: SingleEventRepository<NovelViewerTTSControl>
) : CoroutineUseCase<NovelViewerTTSControl, Unit>() {
    override suspend fun execute(parameters: NovelViewerTTSControl) {
        // Suspends for as long as emit does, and the command passes through unchanged.
        ttsControlEventRepository.emit(parameters)
    }
}
