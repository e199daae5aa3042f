/*
 * Holds a short URL and its target URL, both nullable, readable by either Moshi or
 * kotlinx.serialization.
 */
package com.naver.series.data.model.network.contents

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class GetContentsShortUrlsResponse(
    val shortUrl: String?,
    val targetUrl: String?
)
