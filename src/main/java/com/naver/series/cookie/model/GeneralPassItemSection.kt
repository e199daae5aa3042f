/*
 * Holds one section of pass items: a required list and validity period, plus a notice that may be
 * null.
 */
package com.naver.series.cookie.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeneralPassItemSection(
    val passItemList: List<CookieChargeData>,
    val passValidPeriod: Int,
    val notice: String?
)
