/*
 * Carries the third-party agreement flag and its external agreement URL, mapped from snake_case
 * JSON keys.
 */
package com.naver.series.data.model.terms

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CookieOvenExternalAgreementResponse(
    @SerialName("nf_agree_3rd")
    val nfAgree3rd: Boolean,
    @SerialName("app_agree_external_3rd_url")
    val appAgreeExternal3rdUrl: String
)
