/*
 * Holds a vote response's optional status and CommentItemVO, both defaulting to null.
 */
package com.naver.series.data.model.comment

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CommentVoteResultVO(
    val status: String? = null,
    val comment: CommentItemVO? = null
)
