/*
 * A charge product record that Moshi serializes. The JSON key productList fills
 * productIdByProvider, and all five fields are non-null.
 */
package com.naver.series.cookie.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CookieChargeData(
    @Json(name = "productList")
    val productIdByProvider: ProductIdByProvider,
    val title: String,
    val issueCount: Int,
    val bonusIssueCount: Int,
    val salePrice: Int
)
