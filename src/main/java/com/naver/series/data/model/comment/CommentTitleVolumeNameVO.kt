/*
 * Pairs a required contents title with an optional display volume name, serialized through Moshi.
 */
package com.naver.series.data.model.comment

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CommentTitleVolumeNameVO(
  val contentsTitle: String,

  val displayVolumeName: String?
)
