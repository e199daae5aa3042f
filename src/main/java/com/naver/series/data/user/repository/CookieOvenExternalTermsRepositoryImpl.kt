/*
 * Fetches the user's external terms agreement info from the member API and converts the unwrapped
 * response body with the injected mapper, without caching or storing it locally.
 */
package com.naver.series.data.user.repository

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.MemberApiService
import com.naver.series.data.mapper.terms.CookieOvenExternalTermsAgreementMapper
import com.naver.series.domain.repository.user.CookieOvenExternalTermsRepository
import javax.inject.Inject

class CookieOvenExternalTermsRepositoryImpl @Inject constructor(
    private val memberApiService: MemberApiService,
    private val agreementMapper: CookieOvenExternalTermsAgreementMapper,
) : CookieOvenExternalTermsRepository {

    /**
     * Each call makes a fresh request.
     */
    override suspend fun getCookieExternalTermsAgreement() =
        agreementMapper.map(memberApiService.getCookieOvenAgreementInfo().bodyOrThrow())
}
