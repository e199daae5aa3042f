/*
 * Carries a list of LegendItem entries plus a hasMore flag.
 */
package com.naver.series.home.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Missing JSON fields fall back to an empty list and false.
 */
@Keep
@JsonClass(generateAdapter = true)
data class LegendContents(
    var contentsList: List<LegendItem> = listOf(),
    var hasMore: Boolean = false
)
