/*
 * Groups a required general pass section with two optional sections, special passes and a
 * promotion banner, decoded from JSON by its generated adapter.
 */
package com.naver.series.cookie.model

import com.naver.series.home.model.AutoPassBannerModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CookieChargeResult(
    val generalPassItemSection: GeneralPassItemSection,
    val specialPassItemSection: CookieChargeSpecialResult?,
    val promotionBannerSection: AutoPassBannerModel?
)
