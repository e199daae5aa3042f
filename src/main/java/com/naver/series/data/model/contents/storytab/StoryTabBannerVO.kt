/*
 * Holds one story-tab banner entry, decoded with kotlinx.serialization.
 */
package com.naver.series.data.model.contents.storytab

import kotlinx.serialization.Serializable

/**
 * Of all fields, only deeplink and trackingInfo accept null values.
 */
@Serializable
data class StoryTabBannerVO(
    val componentType: String,
    val thumbnailUrl: String,
    val deeplink: String?,
    val backgroundColor: String,
    val trackingInfo: Map<String, String>?
)
