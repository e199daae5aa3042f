/*
 * Wraps the API payload, whose single required field, viewer, carries the update entry.
 */
package com.naver.series.viewer.update.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NovelViewerUpdateInfoResult(
    val viewer: NovelViewerUpdateInfo
)
