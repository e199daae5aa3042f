/*
 * Oven settings decoded by kotlinx.serialization: three on/off flags, plus banner and notice
 * details that may be null.
 */
package com.naver.series.data.model.network.oven

import kotlinx.serialization.Serializable

@Serializable
data class CookieOvenSettingsResponse(
    val banner: Boolean,
    val icon: Boolean,
    val notice: Boolean,
    val ovenBanner: CookieOvenBannerResponse?,
    val ovenNotice: CookieOvenNoticeResponse?
)
