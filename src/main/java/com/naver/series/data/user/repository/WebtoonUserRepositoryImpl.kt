/*
 * Loads the member's terms-agreement info from the member API and turns it into a TermsAgreement
 * for the given user ID through the mapper.
 */
package com.naver.series.data.user.repository

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.MemberApiService
import com.naver.series.data.mapper.terms.TermsAgreementMapper
import com.naver.series.domain.model.member.TermsAgreement
import com.naver.series.domain.repository.user.WebtoonUserRepository
import javax.inject.Inject

class WebtoonUserRepositoryImpl @Inject constructor(
    private val memberApiService: MemberApiService,
    private val mapper: TermsAgreementMapper,
) : WebtoonUserRepository {
    override suspend fun getUserTermsAgreement(userID: String): TermsAgreement {
        // The user ID is not sent with the request; it goes only to the mapper together with the
        // response body.
        return mapper.map(memberApiService.getTermsAgreementInfo().bodyOrThrow(), userID)
    }
}
