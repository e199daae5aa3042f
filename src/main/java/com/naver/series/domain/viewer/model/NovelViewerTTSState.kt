package com.naver.series.domain.viewer.model

import java.time.Instant
import kotlin.math.roundToInt

/**
 * progress is declared outside the constructor, so equals, hashCode and toString skip it.
 */
data class NovelViewerTTSState(
    val status: Status,
    val currentIndex: Int,
    val totalIndex: Int,
    val contentsNo: Int,
    val volumeNo: Int,
    val title: String,
    val subTitle: String,
    val author: String,
    val thumbnailUrl: String,
    val speed: NovelViewerTTSSpeed,
    val voices: List<NovelViewerTTSVoice>,
    val voice: NovelViewerTTSVoice?,
    val stopAt: Instant?,
    val cfi: String?,
    val didReadCompleted: Boolean
) {
    enum class Status {
        LOADING, PLAYING, PAUSE, ERROR, RELEASE
    }

    // Reading progress in percent; totalIndex is clamped to at least 1 so it never divides by zero
    val progress: Int = (currentIndex / totalIndex.coerceAtLeast(1).toFloat() * 100).roundToInt()
}
