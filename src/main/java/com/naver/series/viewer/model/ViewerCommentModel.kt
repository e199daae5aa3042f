/*
 * Carries a required comment count plus a best comment, nickname and user id, each of which may be
 * null.
 */
package com.naver.series.viewer.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ViewerCommentModel(
        val commentCount: Int,
        val bestComment: String?,
        val nickname: String?,
        val userId: String?
)
