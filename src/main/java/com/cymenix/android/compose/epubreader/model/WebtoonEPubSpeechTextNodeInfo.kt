package com.cymenix.android.compose.epubreader.model

/**
 * currentIndex and currentStartOffset are stored unchecked; nothing here bounds them to
 * allSentences.
 */
data class WebtoonEPubSpeechTextNodeInfo(
    val allSentences: List<WebtoonEPubSpeechNode>,
    val currentIndex: Int,
    val currentStartOffset: Int,
)
