/*
 * Applies one requested change to the shared novel text-to-speech viewer state. execute reads the
 * current state once from the injected state repository. It then builds a copy whose changed
 * fields depend on which Parameters subtype arrives, and passes that copy back to the same
 * repository through handle. Fields that a case does not name are carried over from the current
 * state unchanged. Only the system-default-voice case consults the webtoon TTS repository.
 */
package com.naver.series.domain.viewer.usecase.novel.tts

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.core.architecture.Logger
import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSSpeed
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSState
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSVoice
import com.naver.series.domain.repository.viewer.NovelViewerWebtoonTTSRepository
import java.time.Instant
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.NovelViewerTTSStateRepository

class UpdateNovelTTSStateUseCase @Inject constructor(
    @NovelViewerTTSStateRepository private val ttsStateRepository: SingleStateRepository<NovelViewerTTSState, NovelViewerTTSState>,
    private val webtoonTTSRepository: NovelViewerWebtoonTTSRepository,
    private val logger: Logger
) : CoroutineUseCase<UpdateNovelTTSStateUseCase.Parameters, Unit>() {

    /**
     * Suspends until the state flow emits, then takes that single value instead of collecting
     * later updates.
     */
    private suspend fun loadCurrentState(): NovelViewerTTSState? {
        return ttsStateRepository.state.first()
    }

    override suspend fun execute(param: Parameters) {
        // When no state exists yet, nothing is written, so updates sent before the state is seeded
        // are dropped.
        val state = loadCurrentState() ?: return

        // The when is exhaustive over the sealed Parameters class, so adding a subtype forces a
        // new branch here.
        val newState = when (param) {
            is Parameters.Loading -> state.copy(status = NovelViewerTTSState.Status.LOADING)
            is Parameters.UpdateVolume ->
                state.copy(
                    status = param.status ?: state.status,
                    contentsNo = param.contentsNo,
                    volumeNo = param.volumeNo,
                    title = param.title,
                    subTitle = param.subTitle,
                    author = param.author,
                    thumbnailUrl = param.thumbnailUrl,
                    cfi = null,
                    didReadCompleted = param.didReadCompleted ?: state.didReadCompleted,
                    // The pending next-volume state survives only while the same volume stays loaded.
                    continueNextVolumeState = state.continueNextVolumeState?.takeIf {
                        // Example: current state contents 10, volume 3 with a pending next-volume
                        // state; UpdateVolume for contents 10, volume 3 keeps it, while contents
                        // 10, volume 4 sets it to null.
                        state.contentsNo == param.contentsNo && state.volumeNo == param.volumeNo
                    },
                    integrationLogList = param.integrationLogList,
                    contentsDetailInfo = NovelViewerTTSState.ContentsDetailInfo(
                        param.squareThumbnailUrl,
                        param.displayVolumeName,
                        param.exclusive,
                        param.ageRestriction,
                        param.genreNo,
                        param.serial
                    )
                )
            is Parameters.UpdateToPlay ->
                state.copy(
                    status = NovelViewerTTSState.Status.PLAYING,
                    currentIndex = param.currentIndex,
                    totalIndex = param.lastIndex,
                    cfi = param.cfi,
                    didReadCompleted = false
                )
            is Parameters.UpdateToPause ->
                state.copy(
                    status = NovelViewerTTSState.Status.PAUSE,
                    currentIndex = param.currentIndex,
                    totalIndex = param.lastIndex,
                    cfi = param.cfi,
                    didReadCompleted = false
                )
            is Parameters.ReadCompleted -> state.copy(
                status = param.status ?: state.status,
                didReadCompleted = true,
                continueNextVolumeState = param.continueNextVolumeState,
            )
            // Clears both the completion flag and any pending next-volume state together, unlike
            // ReadCompleted, which sets them.
            Parameters.ClearReadCompleted -> state.copy(didReadCompleted = false, continueNextVolumeState = null)
            is Parameters.UpdateVoice -> state.copy(
                voice = param.voice
            )
            // The error cases change only status, so position, cfi and voice stay as they were.
            Parameters.UpdateToErrorInRunning -> state.copy(status = NovelViewerTTSState.Status.ERROR_IN_RUNNING)
            Parameters.UpdateToErrorInInitialize -> state.copy(status = NovelViewerTTSState.Status.ERROR_IN_INITIALIZE)
            is Parameters.UpdateSpeed -> state.copy(speed = param.speed)
            // The voice is replaced by whatever the webtoon TTS repository reports as currently
            // selected.
            Parameters.UpdateSystemDefaultVoice -> state.copy(
                voice = webtoonTTSRepository.getSelectedTtsVoice()
            )
            // Release changes only status; the rest of the state, including the loaded volume,
            // stays in the repository.
            Parameters.Release -> state.copy(status = NovelViewerTTSState.Status.RELEASE)
            is Parameters.UpdateTimer -> state.copy(stopAt = param.instant)
            is Parameters.UpdateContinueNextVolumeState -> state.copy(continueNextVolumeState = param.continueNextVolumeState)
        }

        // Every branch, including ones that leave most fields alone, results in a write whenever a
        // current state was found.
        ttsStateRepository.handle(newState)
    }

    sealed class Parameters {
        /**
         * Play and Pause store the same position fields; lastIndex is saved as totalIndex, and
         * both reset didReadCompleted to false.
         */
        data class UpdateToPlay(val currentIndex: Int, val lastIndex: Int, val cfi: String) : Parameters()
        data class UpdateToPause(val currentIndex: Int, val lastIndex: Int, val cfi: String) : Parameters()
        /**
         * A null status or didReadCompleted means keep the current value; every other field
         * replaces the stored one, and cfi is always cleared.
         */
        data class UpdateVolume(
            val contentsNo: Int,
            val volumeNo: Int,
            val author: String,
            val title: String,
            val subTitle: String,
            val thumbnailUrl: String,
            val status: NovelViewerTTSState.Status? = null,
            val didReadCompleted: Boolean? = null,
            val squareThumbnailUrl: String?,
            val displayVolumeName: String?,
            val exclusive: Boolean,
            val ageRestriction: AgeRestriction,
            val genreNo: Int,
            val serial: Boolean,
            val integrationLogList: List<IntegrationLog>? = null
        ) : Parameters()
        /**
         * The two defaults act differently: a null status keeps the current status, but a null
         * continueNextVolumeState overwrites the stored one with null.
         */
        data class ReadCompleted(
            val continueNextVolumeState: NovelViewerTTSState.ContinueNextVolumeState? = null,
            val status: NovelViewerTTSState.Status? = null
        ) : Parameters()
        data object ClearReadCompleted : Parameters()
        data class UpdateVoice(val voice: NovelViewerTTSVoice) : Parameters()
        data object Loading : Parameters()
        data object UpdateToErrorInRunning : Parameters()
        data object UpdateToErrorInInitialize : Parameters()
        data class UpdateSpeed(val speed: NovelViewerTTSSpeed) : Parameters()
        data object UpdateSystemDefaultVoice : Parameters()
        data object Release : Parameters()
        /**
         * A null instant clears stopAt, which removes any timer.
         */
        data class UpdateTimer(val instant: Instant?) : Parameters()
        /**
         * Passing null clears the pending next-volume state without touching the completion flag.
         */
        data class UpdateContinueNextVolumeState(val continueNextVolumeState: NovelViewerTTSState.ContinueNextVolumeState?) : Parameters()
    }
}
