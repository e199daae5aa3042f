/*
 * Cached terms agreement: a synchronous TermsAgreement snapshot and a Flow of the
 * adult-appointment agreement flag.
 */
package com.naver.series.domain.repository.user

import com.naver.series.domain.model.member.TermsAgreement
import kotlinx.coroutines.flow.Flow

interface TermsAgreementCacheRepository {
    fun listenAgreeAdultAppointed(): Flow<Boolean>

    fun getTermsAgreement(): TermsAgreement
}
