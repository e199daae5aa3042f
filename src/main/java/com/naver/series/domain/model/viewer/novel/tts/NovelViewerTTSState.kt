/*
 * Holds a snapshot of novel text-to-speech playback: its status, reading position, book details,
 * speed and voice choices, an optional stop time, and what the next volume allows. The progress
 * percentage is worked out from the position fields once, when each instance is built.
 */
package com.naver.series.domain.model.viewer.novel.tts

import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.viewer.MetaVolume
import java.time.Instant
import kotlin.math.roundToInt
import com.naver.series.domain.model.analytics.IntegrationLog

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
    val isContinueMode: Boolean,
    val didReadCompleted: Boolean,
    val continueNextVolumeState: ContinueNextVolumeState? = null,
    val integrationLogList: List<IntegrationLog>?,
    val contentsDetailInfo: ContentsDetailInfo?,
) {
    /**
     * Example: currentIndex 3 with totalIndex 8 gives 37.5, which roundToInt turns into 38.
     */
    val progressPercent = (currentIndex.toFloat() / total().toFloat() * 100).roundToInt()

    /**
     * A totalIndex of zero or below becomes 1, so the progress division never divides by zero and
     * currentIndex 0 gives 0.
     */
    private fun total(): Int {
        return if (totalIndex > 0) {
            totalIndex
        } else {
            1
        }
    }

    enum class Status {
        LOADING, PLAYING, PAUSE, ERROR_IN_INITIALIZE, ERROR_IN_RUNNING, RELEASE
    }

    /**
     * Outcome for the next volume: playable by its number, waiting on purchase of the given
     * volume, or not purchasable at all.
     */
    sealed class ContinueNextVolumeState {
        data class Playable(val nextVolumeNo: Int) : ContinueNextVolumeState()
        data class PurchaseRequired(val nextVolume: MetaVolume) : ContinueNextVolumeState()
        data object PurchaseUnavailable : ContinueNextVolumeState()
    }

    data class ContentsDetailInfo(
        val squareThumbnailUrl: String?,
        val displayVolumeName: String?,
        val exclusive: Boolean,
        val ageRestriction: AgeRestriction,
        val genreNo: Int,
        val serial: Boolean
    )
}
