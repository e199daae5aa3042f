/*
 * Serializable settings: three boolean flags (banner, icon, notice) plus nullable banner and
 * notice objects.
 */
package com.naver.series.data.model.oven

import kotlinx.serialization.Serializable

@Serializable
data class CookieOvenSettingsVO(
    val banner: Boolean,
    val icon: Boolean,
    val notice: Boolean,
    val ovenBanner: CookieOvenBannerVO?,
    val ovenNotice: CookieOvenNoticeVO?
)
