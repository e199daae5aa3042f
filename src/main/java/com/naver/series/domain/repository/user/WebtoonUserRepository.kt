/*
 * Suspending fetch of the TermsAgreement for a given user ID.
 */
package com.naver.series.domain.repository.user

import com.naver.series.domain.model.member.TermsAgreement

interface WebtoonUserRepository {
    suspend fun getUserTermsAgreement(userID: String): TermsAgreement
}
