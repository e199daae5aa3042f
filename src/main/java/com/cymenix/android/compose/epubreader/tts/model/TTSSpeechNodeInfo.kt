package com.cymenix.android.compose.epubreader.tts.model

/**
 * The sentences of the current page flow and where speaking starts: the index into nodes and the
 * character offset within that sentence.
 */
data class TTSSpeechNodeInfo(
    val nodes: List<TTSSpeechNode>,
    val currentIndex: Int,
    val currentStartOffset: Int,
)
