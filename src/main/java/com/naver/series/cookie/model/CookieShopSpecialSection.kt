/*
 * Pass items, banner and pass validity period. Moshi requires all three, none null.
 */
package com.naver.series.cookie.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CookieShopSpecialSection(
        val passItemList: List<CookieChargeData>,
        val banner: String,
        val passValidPeriod: Int
)
