/*
 * Holds four nullable values, resultType, commentNo, objectId and idNo, which Moshi converts
 * through CommentBlockUserResultJsonAdapter.
 */
package com.naver.series.comment.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CommentBlockUserResult(
        val resultType: String?,
        val commentNo: Long?,
        val objectId: String?,
        val idNo: String?
)
