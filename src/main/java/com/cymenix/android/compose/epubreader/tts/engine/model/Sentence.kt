/*
 * A sentence's text with its range, its original text and the TTSSpeechNode it belongs to;
 * slicedOffset is 0 when not given.
 */
package com.cymenix.android.compose.epubreader.tts.engine.model

import com.cymenix.android.compose.epubreader.tts.model.TTSSpeechNode

data class Sentence(
    val text: String,
    val range: IntRange,
    val originalText: String,
    val originalTextNode: TTSSpeechNode,
    val slicedOffset: Int = 0,
)
