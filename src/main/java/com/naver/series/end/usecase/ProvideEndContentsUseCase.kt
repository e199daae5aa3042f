/*
 * Returns a title's contents response by asking EndModelRepository for the given contents number
 * and user id. The serverTimeManager constructor parameter is exposed as a property but is not
 * read by execute.
 */
package com.naver.series.end.usecase

import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.end.model.EndContentsResponse
import com.naver.series.end.repository.EndModelRepository

import javax.inject.Inject

class ProvideEndContentsUseCase @Inject constructor(private val repository: EndModelRepository, val serverTimeManager: ServerTimeManager): CoroutineUseCase<ProvideEndContentsUseCase.EndContentsKey, EndContentsResponse>() {

    /**
     * Carries the title number and user id that execute passes to the repository lookup.
     */
    data class EndContentsKey(
        val contentsNo: Int,
        val userId: String
    )

    /**
     * The repository result is returned unchanged.
     */
    override suspend fun execute(parameters: EndContentsKey): EndContentsResponse = repository.getContentsModel(parameters.contentsNo, parameters.userId)
}
