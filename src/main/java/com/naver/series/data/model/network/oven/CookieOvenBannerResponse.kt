/*
 * Serializable banner payload holding color, image and title strings, each required when decoding.
 */
package com.naver.series.data.model.network.oven

import kotlinx.serialization.Serializable

@Serializable
data class CookieOvenBannerResponse(
    val color: String,
    val image: String,
    val title: String,
)
