/*
 * Models the player's internal playback states as a sealed hierarchy and converts each one to the
 * public EPubReaderTTSState through toExternal. Play and Pause carry a non-null RunningInfo
 * holding the speech index, the sentence and the latest offset. The singleton states hold no
 * RunningInfo and report text node index 0.
 */
package com.cymenix.epubreader.extension.tts.engine.player

import com.cymenix.epubreader.extension.tts.engine.model.EPubReaderTTSSpeechIndex
import com.cymenix.epubreader.extension.tts.engine.model.Sentence

sealed class EPubReaderTTSInternalState {
    abstract val runningInfo: RunningInfo?
    abstract val lastTextNodeIndex: Int

    /**
     * The when is exhaustive over the sealed subclasses. In the Pause and Play branches, the smart
     * cast gives runningInfo its non-null type, so no null check is needed. Only Pause passes
     * latestOffset outward, and Done drops its runningInfo.
     */
    fun toExternal() : EPubReaderTTSState = when(this){
        Idle -> EPubReaderTTSState.Idle
        Ready -> EPubReaderTTSState.Ready
        is Done -> EPubReaderTTSState.Done(lastTextNodeIndex)
        is Pause -> EPubReaderTTSState.Pause(runningInfo.sentence, runningInfo.index, lastTextNodeIndex, runningInfo.latestOffset)
        is Play -> EPubReaderTTSState.Play(runningInfo.sentence, runningInfo.index, lastTextNodeIndex)
        is Release -> EPubReaderTTSState.Release
    }
    object Idle : EPubReaderTTSInternalState() {
        override val runningInfo: RunningInfo? = null
        override val lastTextNodeIndex: Int = 0
    }
    object Ready : EPubReaderTTSInternalState() {
        override val runningInfo: RunningInfo? = null
        override val lastTextNodeIndex: Int = 0
    }
    data class Play(override val runningInfo : RunningInfo, override val lastTextNodeIndex: Int) : EPubReaderTTSInternalState()
    data class Pause(override val runningInfo: RunningInfo, override val lastTextNodeIndex: Int): EPubReaderTTSInternalState()
    data class Done(override val runningInfo: RunningInfo?, override val lastTextNodeIndex: Int): EPubReaderTTSInternalState()
    object Release : EPubReaderTTSInternalState() {
        override val runningInfo: RunningInfo? = null
        override val lastTextNodeIndex: Int = 0
    }

    data class RunningInfo(val index: EPubReaderTTSSpeechIndex, val latestOffset: Int, val sentence : Sentence)
}
