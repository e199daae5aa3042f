/*
 * Holds volumeTableMap, a string-keyed map of CommentTitleVolumeNameVO entries, read by
 * CommentVolumesNamesResultVOJsonAdapter.
 */
package com.naver.series.data.model.comment

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CommentVolumesNamesResultVO(
    val volumeTableMap: Map<String, CommentTitleVolumeNameVO>
)
