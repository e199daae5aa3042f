/*
 * Pair of product identifiers, one per payment provider, with either allowed to be null.
 */
package com.naver.series.cookie.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ProductIdByProvider(
    val naverPay: String?,
    val google: String?
)
