/*
 * Exposes TermsAgreement values as a Flow that callers collect through listen.
 */
package com.naver.series.domain.repository.common

import com.naver.series.domain.model.member.TermsAgreement
import kotlinx.coroutines.flow.Flow

interface TermsAgreementRepository {
    fun listen(): Flow<TermsAgreement>
}
