/*
 * Holds the total pass count read from a network response, decodable by either Moshi or kotlinx
 * serialization.
 */
package com.naver.series.data.model.network.my

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Keep
@JsonClass(generateAdapter = true)
@Serializable
data class CookieCountResponse(
    val totalPassCount: Int
)
