/*
 * Carries only a required page number, with no total count.
 */
package com.naver.series.comment.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PageNoModel(
    val page: Int
)
