/*
 * Groups a list of CommentItemVO with a UserCommentCountVO and a CommentPageModelVO, all three
 * non-null.
 */
package com.naver.series.data.model.comment

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UserCommentListResult(
    val commentList: List<CommentItemVO>,
    val count: UserCommentCountVO,
    val pageModel: CommentPageModelVO
)
