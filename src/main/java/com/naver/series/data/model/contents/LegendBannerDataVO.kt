/*
 * Holds a background image URL and a text image URL, serializable.
 */
package com.naver.series.data.model.contents

import kotlinx.serialization.Serializable

@Serializable
data class LegendBannerDataVO(
    val backgroundImageUrl: String,
    val textImageUrl: String,
)
