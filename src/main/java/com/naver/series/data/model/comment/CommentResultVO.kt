/*
 * Payload of a comment response: an optional parent comment, comment list, counts and page model.
 */
package com.naver.series.data.model.comment

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CommentResultVO(
  val parent: CommentItemVO?,

  val commentList: List<CommentItemVO>?,

  val count: CommentCountVO?,

  val pageModel: CommentPageNoModelVO?
)
