/*
 * Pairs a Sentence with an integer sentenceIndex.
 */
package com.cymenix.android.compose.epubreader.tts.engine.model

data class SentenceInfo(
    val sentence: Sentence,
    val sentenceIndex: Int,
)
