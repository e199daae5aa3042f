/*
 * Holds a list of pass items, a banner string and an integer validity period.
 */
package com.naver.series.cookie.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CookieChargeSpecialResult(
    val passItemList: List<CookieChargeData>,
    val banner: String,
    val passValidPeriod: Int
)
