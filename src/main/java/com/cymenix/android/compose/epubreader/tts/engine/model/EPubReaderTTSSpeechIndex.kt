package com.cymenix.android.compose.epubreader.tts.engine.model

/**
 * A speaking position: the text node and the sentence within it. Data-class equality compares
 * both indices, so equal pairs mean one position.
 */
data class EPubReaderTTSSpeechIndex(
    val textNodeIndex: Int,
    val sentenceIndex: Int,
)
