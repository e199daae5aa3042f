package com.naver.series.core.preference

import com.naver.series.domain.model.member.TermsAgreement

/**
 * Supplies the current TermsAgreement on demand. value is never null.
 */
interface TermsAgreementHolder {
    val value: TermsAgreement
}
