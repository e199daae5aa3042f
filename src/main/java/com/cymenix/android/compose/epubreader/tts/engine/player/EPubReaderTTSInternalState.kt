/*
 * Models the player's internal lifecycle as a closed set of states. Idle, Ready and Release carry
 * no progress, while Play, Pause and Done carry the last text node index and a RunningInfo
 * snapshot. toPublicState maps any state to the public EPubReaderTTSState and leaves out some
 * details: Play omits the latest offset, and Done omits its running info.
 */
package com.cymenix.android.compose.epubreader.tts.engine.player

import com.cymenix.android.compose.epubreader.tts.engine.model.EPubReaderTTSSpeechIndex
import com.cymenix.android.compose.epubreader.tts.engine.model.Sentence

sealed class EPubReaderTTSInternalState {

    /**
     * Null for states with no current sentence. Play and Pause override it as non-null, so
     * toPublicState reads their sentence and index without null checks.
     */
    abstract val runningInfo: RunningInfo?

    fun toPublicState(): EPubReaderTTSState =
        when (this) {
            Idle -> EPubReaderTTSState.Idle
            Ready -> EPubReaderTTSState.Ready
            is Play -> EPubReaderTTSState.Play(
                runningInfo.sentence,
                runningInfo.index,
                lastTextNodeIndex
            )
            is Pause -> EPubReaderTTSState.Pause(
                runningInfo.sentence,
                runningInfo.index,
                lastTextNodeIndex,
                runningInfo.latestOffset
            )
            is Done -> EPubReaderTTSState.Done(lastTextNodeIndex)
            Release -> EPubReaderTTSState.Release
        }

    object Idle : EPubReaderTTSInternalState() {
        override val runningInfo: RunningInfo? = null
    }

    data class Play(
        override val runningInfo: RunningInfo,
        val lastTextNodeIndex: Int
    ) : EPubReaderTTSInternalState() {
    }

    data class Done(
        override val runningInfo: RunningInfo?,
        val lastTextNodeIndex: Int
    ) : EPubReaderTTSInternalState()

    object Ready : EPubReaderTTSInternalState() {
        override val runningInfo: RunningInfo? = null
    }

    data class Pause(
        override val runningInfo: RunningInfo,
        val lastTextNodeIndex: Int
    ) : EPubReaderTTSInternalState()

    object Release : EPubReaderTTSInternalState() {
        override val runningInfo: RunningInfo? = null
    }

    /**
     * Playback position shared by Play, Pause and Done: the speech index, the latest offset, and
     * the sentence being spoken.
     */
    data class RunningInfo(
        val index: EPubReaderTTSSpeechIndex,
        val latestOffset: Int,
        val sentence: Sentence
    )
}
