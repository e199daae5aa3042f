package com.naver.series.core.preference

import com.naver.series.domain.model.member.TermsAgreement

/**
 * Supplies the current TermsAgreement on demand. getValue always returns a non-null value.
 */
interface TermsAgreementHolder {
    fun getValue(): TermsAgreement
}
