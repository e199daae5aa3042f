package com.cymenix.android.compose.epubreader.tts.model

/**
 * One sentence to speak, as the reader page reports it: where it lies (chapter, spine document,
 * part, running node index), its node type, text and cfi.
 */
data class TTSSpeechNode(
    val chapterIndex: Int,
    val spineIndex: Int,
    val partIndex: Int,
    val nodeIndex: Int,
    val nodeType: Int,
    val text: String,
    val cfi: String,
)
