/*
 * Holds the fields of a passkey enrollment result as nullable values, so a missing key yields
 * null.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key resultMsg maps to the Kotlin property resultMessage, and the adapter writes it back
 * under resultMsg.
 */
@JsonClass(generateAdapter = true)
data class EnrollPasskeyResultResponse(
    @param:Json(name = "result") val result: String?,
    @param:Json(name = "status") val status: String?,
    @param:Json(name = "success") val success: Boolean?,
    @param:Json(name = "resultCode") val resultCode: Int?,
    @param:Json(name = "resultMsg") val resultMessage: String?,
)
