/*
 * Playback states for the reader; Playing, Paused and Done record the last text node index.
 */
package com.cymenix.android.compose.epubreader.tts

public sealed class EPubTTSState {

    public object Idle : EPubTTSState()

    public object Ready : EPubTTSState()

    public object Released : EPubTTSState()

    public data class Playing internal constructor(val lastTextNodeIndex: Int) : EPubTTSState()

    /**
     * A pause may record no sentence offset.
     */
    public data class Paused internal constructor(
        val lastTextNodeIndex: Int,
        val lastSentenceOffset: Int?,
    ) : EPubTTSState()

    public data class Done internal constructor(val lastTextNodeIndex: Int) : EPubTTSState()
}
