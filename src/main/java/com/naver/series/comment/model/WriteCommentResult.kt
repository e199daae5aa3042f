/*
 * Holds a comment list from a write request, which defaults to null when absent.
 */
package com.naver.series.comment.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class WriteCommentResult(
    val commentList: List<CommentItem>? = null
)
