/*
 * Serializable banner description holding text, image URLs, a background color, a banner type and
 * a target type and value pair.
 */
package com.naver.series.data.model.contents

import kotlinx.serialization.Serializable

@Serializable
data class BannerVO(
    val mainDescription: String,
    val subDescription: String,
    val backgroundImageUrl: String,
    val mainImageUrl: String,
    val backgroundColor: String,
    val bannerType: String,
    val copyright: String?,
    val targetType: String,
    val targetValue: String,
    val upperBannerDescription: String
)
