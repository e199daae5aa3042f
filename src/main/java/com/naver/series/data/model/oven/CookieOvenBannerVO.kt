/*
 * Serializable banner data: color, image and title, each a required non-null string.
 */
package com.naver.series.data.model.oven

import kotlinx.serialization.Serializable

@Serializable
data class CookieOvenBannerVO(
    val color: String,
    val image: String,
    val title: String
)
