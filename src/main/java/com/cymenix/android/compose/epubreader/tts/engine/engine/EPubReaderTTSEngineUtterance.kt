package com.cymenix.android.compose.epubreader.tts.engine.engine

import com.cymenix.android.compose.epubreader.tts.engine.model.EPubReaderTTSSpeechIndex

/**
 * An utterance of a tts engine.
 *
 * @param id A unique utterance ID.
 * @param index Target speech index to play.
 * @param text Text that will be spoken in [EPubReaderTTSEngine.speak].
 * @param startOffset A start index of the text that will be spoken.
 * @param latestOffset The most recently spoken speech offset.
 */
public data class EPubReaderTTSEngineUtterance(
    val id: String,
    val index: EPubReaderTTSSpeechIndex,
    val text: String,
    val startOffset: Int,
    val latestOffset: Int,
)
