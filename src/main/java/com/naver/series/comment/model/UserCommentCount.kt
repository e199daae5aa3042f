/*
 * Wraps a single required count, read from the JSON member "total".
 */
package com.naver.series.comment.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UserCommentCount(
    val total: Int
)
