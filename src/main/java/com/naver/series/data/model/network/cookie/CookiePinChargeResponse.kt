/*
 * Serializable wrapper pairing a message string with its charge result.
 */
package com.naver.series.data.model.network.cookie

import kotlinx.serialization.Serializable

@Serializable
data class CookiePinChargeResponse(
    val message: String,
    val result: CookiePinChargeResultResponse
)
