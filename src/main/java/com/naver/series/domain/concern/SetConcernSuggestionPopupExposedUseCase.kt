/*
 * Passes the Int parameter unchanged to the repository's concernSuggestionPopupExposed call and
 * returns its String result; execute only delegates to the protected helper that makes the call.
 */
package com.naver.series.domain.concern

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.concern.ConcernRepository
import javax.inject.Inject

class SetConcernSuggestionPopupExposedUseCase @Inject constructor(private val concernSuggestionRepository: ConcernRepository) : CoroutineUseCase<Int, String>() {
    override suspend fun execute(parameters: Int) = setSuggestionPopupExposed(parameters)
    protected suspend fun setSuggestionPopupExposed(parameters: Int) = concernSuggestionRepository.concernSuggestionPopupExposed(parameters)
}
