/*
 * Holds a serializable response with a third-party agreement flag and a URL, each read from its
 * snake_case JSON key.
 */
package com.naver.series.data.model.network.terms

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CookieOvenExternalAgreementResponse(
    @SerialName("nf_agree_3rd")
    val nfAgree3rd: Boolean,
    @SerialName("app_agree_external_3rd_url")
    val appAgreeExternal3rdUrl: String,
)
