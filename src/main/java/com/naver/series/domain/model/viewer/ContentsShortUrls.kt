/*
 * Pairs a short URL with its target; @Keep retains the class through code shrinking.
 */
package com.naver.series.domain.model.viewer

import androidx.annotation.Keep

@Keep
data class ContentsShortUrls(
    val shortUrl: String,
    val targetUrl: String
)
