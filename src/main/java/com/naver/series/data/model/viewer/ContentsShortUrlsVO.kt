/*
 * Serializable pair of a short URL and its target URL.
 */
package com.naver.series.data.model.viewer

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ContentsShortUrlsVO(
    val shortUrl: String,
    val targetUrl: String
)
