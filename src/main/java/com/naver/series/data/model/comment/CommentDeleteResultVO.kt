/*
 * Holder of a nullable comment, counts and parent, read and written by a generated Moshi adapter.
 */
package com.naver.series.data.model.comment

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CommentDeleteResultVO(
    val comment: CommentItemVO?,
    val count: CommentCountVO?,
    val parent: CommentItemVO?
)
