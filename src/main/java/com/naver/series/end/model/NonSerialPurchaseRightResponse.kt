/*
 * Holds the optional non-serial purchase right read from a response body.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NonSerialPurchaseRightResponse(
    val nonSerialPurchased: NonSerialPurchaseRight?
)
