/*
 * Asks the charge repository to validate the user's terms of use, passing Dispatchers.IO to the
 * UseCase base.
 */
package com.naver.series.cookie.usecase

import com.naver.series.common.usecase.UseCase
import com.naver.series.cookie.charge.CookieChargeRepository
import com.naver.series.cookie.model.TermsType
import com.naver.series.core.network.model.response.EmptyResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class ValidateUserTermsUseCase @Inject constructor(private val repository: CookieChargeRepository) :
    UseCase<Unit, EmptyResponse>(Dispatchers.IO) {
    override suspend fun execute(parameters: Unit): EmptyResponse {
        // Every TermsType constant is passed at once, so a newly added constant is validated too.
        return repository.validateTermsOfUse(TermsType.values())
    }
}
