/*
 * Serializable notice data: a title and content, both required non-null strings.
 */
package com.naver.series.data.model.oven

import kotlinx.serialization.Serializable

@Serializable
data class CookieOvenNoticeVO(
    val content: String,
    val title: String
)
