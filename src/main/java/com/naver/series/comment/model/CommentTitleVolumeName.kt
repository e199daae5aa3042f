/*
 * Pairs a required contents title with an optional display volume name.
 */
package com.naver.series.comment.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CommentTitleVolumeName(
    val contentsTitle: String,
    val displayVolumeName: String?
)
