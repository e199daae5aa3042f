package com.naver.series.end.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * The purchase right of a non-serial work as the server words it.
 */
@Keep
@JsonClass(generateAdapter = true)
data class NonSerialPurchaseRight(
    val description: String
)
