/*
 * Holds an optional comment, parent comment and count, converted through
 * CommentDeleteResultJsonAdapter.
 */
package com.naver.series.comment.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CommentDeleteResult(
        val comment: CommentItem?,
        val count: CommentCount?,
        val parent: CommentItem?
)
