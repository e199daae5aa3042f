/*
 * Suspend fetch of a user's TermsAgreement by user ID.
 */
package com.naver.series.data.repository.user

import com.naver.series.domain.model.member.TermsAgreement

interface WebtoonUserRepository {

    suspend fun getUserTermsAgreement(userID: String): TermsAgreement
}
