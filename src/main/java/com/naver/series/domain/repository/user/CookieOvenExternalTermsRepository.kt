/*
 * Suspending fetch, with no arguments, of the CookieOvenExternalTermsAgreement value.
 */
package com.naver.series.domain.repository.user

import com.naver.series.domain.model.member.CookieOvenExternalTermsAgreement
interface CookieOvenExternalTermsRepository {
    suspend fun getCookieExternalTermsAgreement(): CookieOvenExternalTermsAgreement
}
