/*
 * Calls CookieChargeRepository.validateTermsOfUse and returns Unit. Nothing is caught in execute,
 * so any exception the repository throws propagates out of it.
 */
package com.naver.series.domain.cookie

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.cookie.CookieChargeRepository
import javax.inject.Inject

/**
 * 약관 동의 유효성 체크를 위한 UseCase
 */
class ValidateUserTermsUseCase @Inject constructor(
    private val repository: CookieChargeRepository
) : CoroutineUseCase<Unit, Unit>() {

    override suspend fun execute(parameters: Unit) {
        // The repository result, if any, is discarded.
        repository.validateTermsOfUse()
    }
}
