/*
 * Applies one TTS state change to a single shared state held in a repository. It reads the current
 * state once and builds a modified copy for the Parameters case passed in. It then hands that copy
 * to the repository's control method. Each case overwrites only the fields it names, so all other
 * fields carry over from the current state. If the repository yields no state, nothing is written.
 */
package com.naver.series.domain.viewer.novel.tts

import com.naver.series.core.architecture.SingleStateRepository
import com.naver.series.core.architecture.qualifier.NovelViewerTTSStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.viewer.model.NovelViewerTTSSpeed
import com.naver.series.domain.viewer.model.NovelViewerTTSState
import com.naver.series.domain.viewer.model.NovelViewerTTSVoice
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

class UpdateNovelTTSStateUseCase @Inject constructor(
    @NovelViewerTTSStateRepository private val ttsStateRepository: SingleStateRepository<NovelViewerTTSState, NovelViewerTTSState>
) : CoroutineUseCase<UpdateNovelTTSStateUseCase.Parameters, Unit>() {

    /**
     * Takes only the first emission of listen(), so the call returns after one value, or null if
     * the flow completes without emitting.
     */
    private suspend fun getCurrentState() = ttsStateRepository.listen().firstOrNull()

    /**
     * Each subclass selects exactly one branch in execute; the object cases carry no data and only
     * set a status or the read-completed flag.
     */
    sealed class Parameters {
        // lastIndex is written to the state's totalIndex field.
        data class UpdateToPlay(
            val currentIndex: Int,
            val lastIndex: Int,
            val cfi: String,
        ) : Parameters()

        data class UpdateToPause(
            val currentIndex: Int,
            val lastIndex: Int,
            val cfi: String,
        ) : Parameters()

        object UpdateToError : Parameters()

        data class UpdateVolume(
            val contentsNo: Int,
            val volumeNo: Int,
            val author: String,
            val title: String,
            val subTitle: String,
            val thumbnailUrl: String,
        ) : Parameters()

        data class UpdateVoice(
            val voice: NovelViewerTTSVoice,
        ) : Parameters()

        data class UpdateSpeed(
            val speed: NovelViewerTTSSpeed,
        ) : Parameters()

        // A null instant is copied into stopAt unchanged.
        data class UpdateTimer(
            val instant: Instant?,
        ) : Parameters()

        object ReadCompleted: Parameters()

        object ClearReadCompleted: Parameters()

        object Release : Parameters()

        object Loading : Parameters()
    }

    override suspend fun execute(parameters: Parameters) {
        // With no current state to copy from, the use case returns without calling control.
        val currentState = getCurrentState() ?: return
        // The when is exhaustive over the sealed class, so adding a Parameters subclass forces a
        // new branch here.
        val newState = when (parameters) {
            is Parameters.UpdateToError -> {
                // Only the status changes; position, cfi and metadata stay as they were.
                currentState.copy(
                    status = NovelViewerTTSState.Status.ERROR
                )
            }

            is Parameters.UpdateToPause -> {
                // Like UpdateToPlay, this resets didReadCompleted, so a pause after ReadCompleted
                // clears that mark.
                currentState.copy(
                    status = NovelViewerTTSState.Status.PAUSE,
                    currentIndex = parameters.currentIndex,
                    totalIndex = parameters.lastIndex,
                    cfi = parameters.cfi,
                    didReadCompleted = false
                )
            }

            is Parameters.UpdateToPlay -> {
                currentState.copy(
                    status = NovelViewerTTSState.Status.PLAYING,
                    currentIndex = parameters.currentIndex,
                    totalIndex = parameters.lastIndex,
                    cfi = parameters.cfi,
                    didReadCompleted = false
                )
            }

            is Parameters.UpdateVolume -> {
                // Replaces all six volume fields together, leaving status and position untouched.
                currentState.copy(
                    contentsNo = parameters.contentsNo,
                    volumeNo = parameters.volumeNo,
                    author = parameters.author,
                    title = parameters.title,
                    subTitle = parameters.subTitle,
                    thumbnailUrl = parameters.thumbnailUrl
                )
            }

            is Parameters.UpdateVoice -> {
                currentState.copy(
                    voice = parameters.voice
                )
            }

            is Parameters.UpdateSpeed -> {
                currentState.copy(
                    speed = parameters.speed
                )
            }

            is Parameters.UpdateTimer -> {
                currentState.copy(
                    stopAt = parameters.instant
                )
            }

            Parameters.ReadCompleted -> {
                // Only ClearReadCompleted, UpdateToPlay and UpdateToPause set this back to false.
                currentState.copy(
                    didReadCompleted = true
                )
            }

            Parameters.ClearReadCompleted -> {
                currentState.copy(
                    didReadCompleted = false
                )
            }

            Parameters.Release -> {
                currentState.copy(
                    status = NovelViewerTTSState.Status.RELEASE
                )
            }

            Parameters.Loading -> {
                currentState.copy(
                    status = NovelViewerTTSState.Status.LOADING
                )
            }
        }
        // The full copied state is passed, not just the changed fields.
        ttsStateRepository.control(newState)
    }
}
