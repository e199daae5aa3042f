/*
 * Holds a comment count as a single non-null integer, total.
 */
package com.naver.series.data.model.comment

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UserCommentCountVO(
    val total: Int
)
