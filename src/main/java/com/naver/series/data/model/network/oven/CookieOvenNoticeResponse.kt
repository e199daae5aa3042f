/*
 * Serializable notice payload holding title and content strings, both required when decoding.
 */
package com.naver.series.data.model.network.oven

import kotlinx.serialization.Serializable

@Serializable
data class CookieOvenNoticeResponse(
    val content: String,
    val title: String,
)
