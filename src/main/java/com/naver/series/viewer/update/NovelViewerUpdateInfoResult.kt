/*
 * Holds a single NovelViewerUpdateInfo under the JSON key "viewer".
 */
package com.naver.series.viewer.update

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class NovelViewerUpdateInfoResult(
    public val viewer: NovelViewerUpdateInfo
)
