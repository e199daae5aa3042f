/*
 * Holds the cookie pin charge reply: a message string and a required result object.
 */
package com.naver.series.data.model.cookie

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CookiePinChargeResponse(
    val message: String,
    val result: CookiePinChargeVO
)
