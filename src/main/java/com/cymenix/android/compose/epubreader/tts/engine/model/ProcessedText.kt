/*
 * Bundles a text, a highlight IntRange and the original text that goes with it.
 */
package com.cymenix.android.compose.epubreader.tts.engine.model

internal data class ProcessedText(
    val text: String,
    val highlightRange: IntRange,
    val originalText: String,
)
