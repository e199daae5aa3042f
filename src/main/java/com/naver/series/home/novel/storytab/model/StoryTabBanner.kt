/*
 * Banner entry read from JSON, where deeplink and trackingInfo may be null but the other three may
 * not.
 */
package com.naver.series.home.novel.storytab.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class StoryTabBanner(
    val componentType: String,
    val thumbnailUrl: String,
    val deeplink: String?,
    val backgroundColor: String,
    val trackingInfo: Map<String, String>?
)
