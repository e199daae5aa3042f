/*
 * Saves the current text-to-speech reading position for a work and volume. execute reads the
 * logged-in user ID, then passes it to the speech history repository. Along with it go the
 * contents number, the volume number, the cfi string and the current time from DateTimeRepository.
 */
package com.naver.series.domain.viewer.novel.tts

import com.naver.series.core.architecture.SingleStateRepository
import com.naver.series.core.architecture.qualifier.LoggedInUserIDRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.repository.common.DateTimeRepository
import com.naver.series.data.repository.viewer.ViewerSpeechHistoryRepository
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject

/**
 * 작품과 화에 대해 현재 TTS를 통해 읽고 있는 위치를 저장한다.
 */
class UpdateViewerSpeechHistoryUseCase @Inject constructor(
    private val speechHistoryRepository: ViewerSpeechHistoryRepository,
    @LoggedInUserIDRepository private val loggedInUserIDRepository: SingleStateRepository<Unit, String>,
    private val dateTimeRepository: DateTimeRepository
) : CoroutineUseCase<UpdateViewerSpeechHistoryUseCase.Params, Unit>() {

    data class Params(val contentsNo: Int, val volumeNo: Int, val cfi: String)

    override suspend fun execute(parameters: Params) {
        /**
         * firstOrNull returns null when the flow completes without emitting a value. The elvis
         * then throws IllegalStateException, so no history is written without a user ID.
         */
        val userId = loggedInUserIDRepository.listen().firstOrNull()
                ?: error("UserID doesn't exist")
        speechHistoryRepository.updateSpeechHistory(
            userId,
            parameters.contentsNo,
            parameters.volumeNo,
            parameters.cfi,
            dateTimeRepository.currentTime
        )
    }
}
