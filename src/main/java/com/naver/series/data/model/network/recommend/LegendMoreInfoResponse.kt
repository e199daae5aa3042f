/*
 * Moshi parses this reply with a generated adapter, and all three fields are required and
 * non-null.
 */
package com.naver.series.data.model.network.recommend

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegendMoreInfoResponse(
    val serviceType: String,
    val hasMore: Boolean,
    val scheme: String,
)
