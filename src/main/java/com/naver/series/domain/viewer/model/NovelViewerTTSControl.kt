/*
 * Commands for text-to-speech playback: singleton objects for actions without arguments, such as
 * pause or next sentence, and data classes for those that carry a position, voice, speed or timer
 * end.
 */
package com.naver.series.domain.viewer.model

import java.time.Instant

/**
 * Because the class is sealed, a `when` over these commands can be exhaustive without an else
 * branch.
 */
sealed class NovelViewerTTSControl {
    data class Play(val cfi: String?) : NovelViewerTTSControl()
    object Resume : NovelViewerTTSControl()
    object Pause : NovelViewerTTSControl()
    object Release : NovelViewerTTSControl()
    object MovePreviousSentence : NovelViewerTTSControl()
    object MoveNextSentence : NovelViewerTTSControl()
    data class ChangeVoice(val voice: NovelViewerTTSVoice) : NovelViewerTTSControl()
    data class ChangeSpeed(val speed: NovelViewerTTSSpeed) : NovelViewerTTSControl()
    data class ChangeTimer(val endAt: Instant?) : NovelViewerTTSControl()
    object RefreshHighlight : NovelViewerTTSControl()
    object ErrorWhilePlaying: NovelViewerTTSControl()
}
