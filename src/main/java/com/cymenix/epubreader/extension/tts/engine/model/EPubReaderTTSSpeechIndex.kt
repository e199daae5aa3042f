/*
 * Pairs a text-node index with a sentence index; equality compares both.
 */
package com.cymenix.epubreader.extension.tts.engine.model

data class EPubReaderTTSSpeechIndex(
    val textNodeIndex: Int,
    val sentenceIndex: Int,
)
