package com.cymenix.android.compose.epubreader.tts.adapter

import com.cymenix.android.compose.epubreader.tts.engine.model.Sentence

/**
 * Interface for the TTS (Text-To-Speech) function that the user wants to use.
 */
public interface EPubReaderTTSAdapter {

    public val name: String

    /**
     * Takes a whole Sentence, unlike EPubReaderTTSEngine.speak, which takes text and offsets.
     */
    public fun speak(sentence: Sentence)

    public fun stop()

    public fun release()
}
