/*
 * Exposes the clean-bot flag from StateRepository as a Flow, passing the repository's stream
 * through unchanged.
 */
package com.naver.webtoon.comment.domain.usecase

import com.naver.webtoon.comment.domain.repository.StateRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetCleanBotStateUseCase @Inject constructor(private val stateRepository: StateRepository) {
    fun observeCleanBotState(): Flow<Boolean> = stateRepository.getUseCleanBotFlow()
}
