/*
 * Persists the CleanBot on/off flag by handing it directly to the state repository.
 */
package com.naver.webtoon.comment.domain.usecase

import com.naver.webtoon.comment.domain.repository.StateRepository
import javax.inject.Inject

/**
 * Updates the state of the CleanBot feature.
 */
class SetCleanBotStateUseCase @Inject constructor(
    private val stateRepository: StateRepository
) {
    suspend fun setCleanBotState(use: Boolean) {
        stateRepository.setUseCleanBot(use)
    }
}
