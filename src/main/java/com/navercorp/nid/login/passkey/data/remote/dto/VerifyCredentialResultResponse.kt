/*
 * Holds a three-field JSON reply whose status is numeric; each field is nullable, so an absent key
 * yields null.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyCredentialResultResponse(
    @Json(name = "result") val result: String?,
    @Json(name = "status") val status: Int?,
    @Json(name = "success") val success: Boolean?,
)
