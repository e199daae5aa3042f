/*
 * Shuts down background TTS in two steps. It sends a Release control event, then rewrites the
 * current TTS state with status RELEASE. It also clears the pending next-volume state.
 */
package com.naver.series.domain.viewer.usecase.novel.tts

import com.naver.series.core.architecture.repository.SingleEventRepository
import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSControl
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSState
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.NovelViewerTTSControlEventRepository
import com.naver.series.core.architecture.qualifier.NovelViewerTTSStateRepository

class ReleaseBackgroundTTSUseCase @Inject constructor(
    @NovelViewerTTSControlEventRepository private val ttsControlRepository: SingleEventRepository<NovelViewerTTSControl>,
    @NovelViewerTTSStateRepository private val ttsStateRepository: SingleStateRepository<NovelViewerTTSState, NovelViewerTTSState>
) : CoroutineUseCase<Unit, Unit>() {
    override suspend fun execute(parameters: Unit) {
        // The Release event goes out before the state is read. Control listeners are notified even
        // when no TTS state exists.
        ttsControlRepository.emit(NovelViewerTTSControl.Release)
        // With no state value the code stops after the event, and handle is not called.
        val nowPlaying = ttsStateRepository.state.firstOrNull() as NovelViewerTTSState?
        nowPlaying?.copy(
            status = NovelViewerTTSState.Status.RELEASE,
            continueNextVolumeState = null
        )?.let { ttsStateRepository.handle(it) }
    }
}
