/*
 * Holds one required count that Moshi converts through CommentCountResultJsonAdapter.
 */
package com.naver.series.comment.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CommentCountResult(
        val count: Int
)
