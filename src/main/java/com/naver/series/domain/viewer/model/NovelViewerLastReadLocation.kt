/*
 * Represents a novel's last read position as local, remote with local counterpart and save time,
 * or speech.
 */
package com.naver.series.domain.viewer.model

sealed class NovelViewerLastReadLocation {
    data class Local(val location: String) : NovelViewerLastReadLocation()
    data class Remote(val remoteLocation: String, val localLocation: String, val savedDate: Long) : NovelViewerLastReadLocation()
    data class Speech(val location: String) : NovelViewerLastReadLocation()
}
