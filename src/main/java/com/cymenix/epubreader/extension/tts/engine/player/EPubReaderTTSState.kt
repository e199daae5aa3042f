/*
 * Models the player's lifecycle as a closed set of states. Play and Pause implement RunningState,
 * so callers can read the current sentence, its index and the last text node index without
 * matching each case. Idle, Ready and Release carry no data.
 */
package com.cymenix.epubreader.extension.tts.engine.player

import com.cymenix.epubreader.extension.tts.engine.model.EPubReaderTTSSpeechIndex
import com.cymenix.epubreader.extension.tts.engine.model.Sentence

sealed class EPubReaderTTSState {
    object Idle : EPubReaderTTSState()
    object Ready : EPubReaderTTSState()
    data class Play(
        override val sentence: Sentence,
        override val index: EPubReaderTTSSpeechIndex,
        override val lastTextNodeIndex: Int
    ) : EPubReaderTTSState(), RunningState

    /**
     * Pause differs from Play only by lastSentenceOffset, which may be null.
     */
    data class Pause(
        override val sentence: Sentence,
        override val index: EPubReaderTTSSpeechIndex,
        override val lastTextNodeIndex: Int,
        val lastSentenceOffset: Int?,
    ) : EPubReaderTTSState(), RunningState

    data class Done(val lastTextNodeIndex: Int) : EPubReaderTTSState()
    object Release : EPubReaderTTSState()

    /**
     * Gives a sentence only for Play and Pause, the two RunningState states; Idle, Ready, Done and
     * Release yield null.
     */
    fun getCurrentSentence(): Sentence? =
        (this as? RunningState)?.sentence

    interface RunningState {
        val sentence: Sentence
        val index: EPubReaderTTSSpeechIndex
        val lastTextNodeIndex: Int
    }
}
