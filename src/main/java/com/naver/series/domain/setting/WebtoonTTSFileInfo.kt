/*
 * Pairs the TTS model's total size with its resource version.
 */
package com.naver.series.domain.setting

import com.naver.series.domain.model.viewer.NovelViewerResourceVersion

data class WebtoonTTSFileInfo(
    val totalSize: Long,
    val modelVersion: NovelViewerResourceVersion,
)
