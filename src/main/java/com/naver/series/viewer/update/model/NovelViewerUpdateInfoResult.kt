package com.naver.series.viewer.update.model

import androidx.annotation.Keep
import y90.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NovelViewerUpdateInfoResult(
    val viewer: NovelViewerUpdateInfo
)
