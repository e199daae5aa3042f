/*
 * Saves a speech history record for a volume. The record holds the logged-in user's id, the
 * caller's contents number, volume number and cfi, and the current time from DateTimeRepository.
 * The user id comes from the first value of the login state flow. The caller does not pass it.
 */
package com.naver.series.domain.viewer.usecase.novel.tts

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.common.DateTimeRepository
import com.naver.series.domain.repository.viewer.ViewerSpeechHistoryRepository
import kotlinx.coroutines.flow.firstOrNull
import com.naver.series.domain.model.login.LoginControl
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class UpdateViewerSpeechHistoryUseCase @Inject constructor(
    private val speechHistoryRepository: ViewerSpeechHistoryRepository,
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val dateTimeRepository: DateTimeRepository
) : CoroutineUseCase<UpdateViewerSpeechHistoryUseCase.Params, Unit>() {
    override suspend fun execute(parameters: Params) {
        // Unlike GetTTSNowPlayingFilePathUseCase, a missing user throws IllegalStateException here
        // instead of returning null, and nothing is saved.
        val userId =
            (loginRepository.state.firstOrNull() as LoginState?)?.userId
                ?: error("UserID doesn't exist")

        speechHistoryRepository.saveSpeechHistory(
            userID = userId,
            contentsNo = parameters.contentsNo,
            volumeNo = parameters.volumeNo,
            cfi = parameters.cfi,
            viewDate = dateTimeRepository.getCurrentTime()
        )
    }

    /**
     * Carries only the position data. The user and the time are filled in by execute.
     */
    data class Params(
        val contentsNo: Int,
        val volumeNo: Int,
        val cfi: String
    )
}
