/*
 * Holds a required map from string keys to CommentTitleVolumeName entries.
 */
package com.naver.series.comment.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CommentVolumesNamesResult(
    val volumeTableMap: Map<String, CommentTitleVolumeName>,
)
