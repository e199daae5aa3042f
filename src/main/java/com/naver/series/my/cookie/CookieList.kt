/*
 * Holds one page of charge items and a flag for more pages, and the defaults cover keys missing
 * from the JSON.
 */
package com.naver.series.my.cookie

import androidx.annotation.Keep
import com.naver.series.my.cookie.charge.CookieChargeItem
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CookieList(
    var contentsList: List<CookieChargeItem> = listOf(),
    var hasMore: Boolean = false,
)
