/*
 * Shortcut banner values: the text, count and scheme are nullable, while exposeNewMarkYn is a
 * non-null Boolean.
 */
package com.naver.series.recommend.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ShortCutBannerItem(
    val shortCutText: String?,
    val shortCutCount: Int?,
    val appScheme: String?,
    val exposeNewMarkYn: Boolean
)
