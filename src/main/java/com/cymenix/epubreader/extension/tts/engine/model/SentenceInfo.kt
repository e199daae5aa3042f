/*
 * Pairs a Sentence with an Int index, with value equality and copy from the data class.
 */
package com.cymenix.epubreader.extension.tts.engine.model

data class SentenceInfo(
    val sentence: Sentence,
    val sentenceIndex: Int,
)
