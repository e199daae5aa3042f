/*
 * Holds a third-party consent flag together with the URL of its terms.
 */
package com.naver.series.domain.model.member

data class CookieOvenExternalTermsAgreement(
    val nfAgree3rd: Boolean,
    val appAgreeExternal3rdUrl: String
)
