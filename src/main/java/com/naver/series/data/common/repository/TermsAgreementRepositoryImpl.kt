/*
 * Exposes the stored terms agreement to callers as a Flow.
 */
package com.naver.series.data.common.repository

import com.naver.series.core.preference.TermsAgreementHolder
import com.naver.series.domain.model.member.TermsAgreement
import com.naver.series.domain.repository.common.TermsAgreementRepository
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

@Singleton
class TermsAgreementRepositoryImpl @Inject constructor(
    private val termsAgreementHolder: TermsAgreementHolder
) : TermsAgreementRepository {
    override fun listen(): Flow<TermsAgreement> {
        // The flow is cold: each collection reads the holder once when it starts, emits that
        // single value and completes, so later changes are not pushed to existing collectors.
        return flow { emit(termsAgreementHolder.value) }
    }
}
