/*
 * Holds a current page and a total page count, both required integers.
 */
package com.naver.series.comment.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PageModel(
    val page: Int,
    val totalPages: Int
)
