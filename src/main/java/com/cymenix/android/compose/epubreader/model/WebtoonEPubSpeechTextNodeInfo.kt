package com.cymenix.android.compose.epubreader.model

/**
 * currentIndex and currentStartOffset are stored unchecked; nothing here bounds them to
 * nodes.
 */
data class WebtoonEPubSpeechTextNodeInfo(
    val nodes: List<WebtoonEPubSpeechNode>,
    val currentIndex: Int,
    val currentStartOffset: Int,
)
