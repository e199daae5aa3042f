/*
 * Returns the external terms agreement straight from its repository, with no parameters, caching
 * or transformation; where the value comes from is left entirely to the repository.
 */
package com.naver.series.domain.member

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.member.CookieOvenExternalTermsAgreement
import com.naver.series.domain.repository.user.CookieOvenExternalTermsRepository
import javax.inject.Inject

class GetCookieOvenExternalTermsAgreementUseCase @Inject constructor(
    private val cookieOvenExternalTermsRepository: CookieOvenExternalTermsRepository
) : CoroutineUseCase<Unit, CookieOvenExternalTermsAgreement>() {
    override suspend fun execute(parameters: Unit): CookieOvenExternalTermsAgreement =
        cookieOvenExternalTermsRepository.getCookieExternalTermsAgreement()
}
