package com.naver.series.domain.repository.common

import kotlinx.coroutines.flow.Flow

interface TermsAgreementRepository {
    /**
     * Only an observer is exposed; nothing in this interface changes the agreement.
     */
    fun observeTermsAgreement(): Flow<*>
}
