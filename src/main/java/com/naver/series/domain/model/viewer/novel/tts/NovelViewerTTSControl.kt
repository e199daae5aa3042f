/*
 * Lists every command the novel viewer's text-to-speech playback can receive: start, pause,
 * resume, step between sentences, change speed, timer or voice, continue into a next volume,
 * report errors and release. Because the class is sealed, a `when` over these commands can be
 * checked for exhaustiveness.
 */
package com.naver.series.domain.model.viewer.novel.tts

import com.naver.series.domain.model.viewer.MetaVolume
import java.time.Instant

sealed class NovelViewerTTSControl {
    data class Play(val cfi: String?) : NovelViewerTTSControl()
    data object Pause : NovelViewerTTSControl()
    data object Resume : NovelViewerTTSControl()
    data object MoveNextSentence : NovelViewerTTSControl()
    data object MovePreviousSentence : NovelViewerTTSControl()
    data class ChangeSpeed(val speed: NovelViewerTTSSpeed) : NovelViewerTTSControl()
    data class ChangeTimer(val endAt: Instant?) : NovelViewerTTSControl()
    data class ChangeVoice(val voice: NovelViewerTTSVoice) : NovelViewerTTSControl()
    /**
     * Carries the contents number together with the volume that playback moves on to.
     */
    data class ContinuePlayNextVolume(val contentsNo: Int, val nextVolume: MetaVolume) : NovelViewerTTSControl()
    data object ErrorWhileInitialize : NovelViewerTTSControl()
    data object ErrorWhilePlaying: NovelViewerTTSControl()
    data object Release : NovelViewerTTSControl()
}
