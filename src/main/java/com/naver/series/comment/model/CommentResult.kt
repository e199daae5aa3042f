/*
 * Holds a parent item, a list of items, a count and a page model, each nullable so that any of
 * them may be absent.
 */
package com.naver.series.comment.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CommentResult(
    val parent: CommentItem?,
    val commentList: List<CommentItem>?,
    val count: CommentCount?,
    val pageModel: PageNoModel?
)
