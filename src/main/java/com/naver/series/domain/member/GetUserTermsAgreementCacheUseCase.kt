/*
 * Returns the agreement held by the cache repository without suspending, because this use case
 * extends UseCase rather than CoroutineUseCase.
 */
package com.naver.series.domain.member

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.member.TermsAgreement
import com.naver.series.domain.repository.user.TermsAgreementCacheRepository
import javax.inject.Inject

class GetUserTermsAgreementCacheUseCase @Inject constructor(
    private val repository: TermsAgreementCacheRepository
) : UseCase<Unit, TermsAgreement>() {
    override fun execute(parameters: Unit): TermsAgreement =
        repository.getTermsAgreement()
}
