/*
 * Combines a list of CommentItem, a UserCommentCount and a PageModel; none of them is nullable or
 * defaulted.
 */
package com.naver.series.comment.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UserCommentListResult(
    val commentList: List<CommentItem>,
    val count: UserCommentCount,
    val pageModel: PageModel
)
