/*
 * Pairs a background image URL with a text image URL for one banner.
 */
package com.naver.series.domain.model.contents

data class LegendBannerData(
    val backgroundImageUrl: String,
    val textImageUrl: String
)
