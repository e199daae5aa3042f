/*
 * Holds a vote response: an optional status and comment, both defaulting to null.
 */
package com.naver.series.comment.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CommentVoteResult(
    val status: String? = null,
    val comment: CommentItem? = null
)
