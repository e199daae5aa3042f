package com.naver.series.feature.viewer.novel.viewmodel.uistate

/**
 * Identifies the volume a viewer (or the TTS service) is showing; compared by value to tell
 * whether a read location belongs to the current volume.
 */
data class NovelViewerContentsKey(
    val contentsNo: Int,
    val volumeNo: Int,
)
