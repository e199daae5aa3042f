/*
 * Models the speech player as a closed set of states. Play and Pause carry the current sentence,
 * its speech index and the last text node index, and Pause also keeps an optional offset inside
 * the sentence. Done keeps only the last text node index.
 */
package com.cymenix.android.compose.epubreader.tts.engine.player

import com.cymenix.android.compose.epubreader.tts.engine.model.EPubReaderTTSSpeechIndex
import com.cymenix.android.compose.epubreader.tts.engine.model.Sentence

sealed class EPubReaderTTSState {
    object Idle : EPubReaderTTSState()
    object Ready : EPubReaderTTSState()

    /**
     * Marker shared by Play and Pause, so callers can test for either with one type check.
     */
    interface RunningState

    data class Play(
        val sentence: Sentence,
        val index: EPubReaderTTSSpeechIndex,
        val lastTextNodeIndex: Int
    ) : EPubReaderTTSState(), RunningState

    data class Pause(
        val sentence: Sentence,
        val index: EPubReaderTTSSpeechIndex,
        val lastTextNodeIndex: Int,
        val lastSentenceOffset: Int?,
    ) : EPubReaderTTSState(), RunningState

    data class Done(val lastTextNodeIndex: Int) : EPubReaderTTSState()

    object Release : EPubReaderTTSState()
}
