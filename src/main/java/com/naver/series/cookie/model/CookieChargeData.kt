package com.naver.series.cookie.model

import androidx.annotation.Keep
import y90.Json
import y90.JsonClass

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
