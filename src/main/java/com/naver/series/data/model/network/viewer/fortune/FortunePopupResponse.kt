/*
 * Holds the fortune popup reply envelope: a message, a result payload and an integer code, all
 * required and non-null.
 */
package com.naver.series.data.model.network.viewer.fortune

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
@Keep
data class FortunePopupResponse(
    val message: String,
    val result: FortunePopupResultResponse,
    val code: Int
)
