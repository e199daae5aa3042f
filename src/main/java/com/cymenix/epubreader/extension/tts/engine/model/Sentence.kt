/*
 * Sentence text with its IntRange, original text and source node; slicedOffset is zero unless
 * given.
 */
package com.cymenix.epubreader.extension.tts.engine.model

import com.cymenix.android.epubreader.external.model.EPubReaderSpeechTextNode

data class Sentence(
    val text: String,
    val range: IntRange,
    val originalText: String,
    val originalTextNode: EPubReaderSpeechTextNode,
    val slicedOffset: Int = 0,
)
