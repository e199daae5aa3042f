package com.cymenix.android.compose.epubreader.tts.engine.engine

import com.cymenix.android.compose.epubreader.tts.engine.model.EPubReaderTTSEngineInfo
import com.cymenix.android.compose.epubreader.tts.engine.model.EPubReaderTTSSpeechIndex

/**
 * A common interface to implement different behaviours of TTS Engines.
 */
public interface EPubReaderTTSEngine {

    public fun setOnEngineStateChangedListener(listener: OnEngineStateChangedListener?)

    public val engineInfo: EPubReaderTTSEngineInfo

    /**
     * startOffset is the index in text to start speaking from; prefetchedTextList holds the texts
     * that follow.
     */
    public fun speak(
        index: EPubReaderTTSSpeechIndex,
        text: String,
        startOffset: Int,
        prefetchedTextList: List<String>,
    )

    public fun setSpeed(speed: Float)

    public fun applySpeed(speed: Float)

    /**
     * The returned utterance's latestOffset holds the most recently spoken offset.
     */
    public fun stop(): EPubReaderTTSEngineUtterance?

    public fun reset()

    public fun release()

    /**
     * As a fun interface it accepts a lambda, e.g. setOnEngineStateChangedListener { state -> }.
     */
    public fun interface OnEngineStateChangedListener {
        public fun onEngineStateChanged(
            state: EPubReaderEngineState,
        )
    }
}
