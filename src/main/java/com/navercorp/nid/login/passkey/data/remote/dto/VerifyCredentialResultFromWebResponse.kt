/*
 * Holds a five-field JSON reply as Moshi maps it; each field is nullable, so a missing key becomes
 * null, and the key resultMsg fills resultMessage.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyCredentialResultFromWebResponse(
    @Json(name = "result") val result: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "success") val success: Boolean?,
    @Json(name = "resultCode") val resultCode: Int?,
    @Json(name = "resultMsg") val resultMessage: String?,
)
