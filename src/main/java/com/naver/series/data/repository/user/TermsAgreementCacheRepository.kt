/*
 * Returns a TermsAgreement synchronously, without taking a user ID.
 */
package com.naver.series.data.repository.user

import com.naver.series.domain.model.member.TermsAgreement

interface TermsAgreementCacheRepository {

    fun getTermsAgreements(): TermsAgreement
}
