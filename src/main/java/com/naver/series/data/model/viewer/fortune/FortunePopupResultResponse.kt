/*
 * Holds a fortune popup response's message, result entity and code, none nullable.
 */
package com.naver.series.data.model.viewer.fortune

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FortunePopupResultResponse(
    val message: String,
    val result: FortunePopupResultEntity,
    val code: Int
)
