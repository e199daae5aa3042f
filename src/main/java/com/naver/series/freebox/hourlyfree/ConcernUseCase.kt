/*
 * Turns the concern (favorite) flag for one content on or off. The Boolean in the parameters picks
 * the repository's on or off call, and Dispatchers.IO is handed to the base UseCase.
 */
package com.naver.series.freebox.hourlyfree

import com.naver.series.common.usecase.UseCase
import com.naver.series.core.network.model.response.EmptyResponse
import com.naver.series.end.repository.ConcernSuggestionRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class ConcernUseCase @Inject constructor(
    val repository: ConcernSuggestionRepository
) : UseCase<ConcernUseCase.ConcernUseCaseParam, EmptyResponse>(Dispatchers.IO) {
    override suspend fun execute(parameters: ConcernUseCaseParam): EmptyResponse {
        // Either branch returns the repository's EmptyResponse unchanged as the result.
        return if (parameters.value) {
            repository.setFavoriteOn(parameters.contentsNo)
        } else {
            repository.setFavoriteOff(parameters.contentsNo)
        }
    }

    data class ConcernUseCaseParam(
        val contentsNo: Int,
        val value: Boolean
    )
}
