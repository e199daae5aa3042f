/*
 * Internal value holding processed text, a highlight IntRange and the original text.
 */
package com.cymenix.epubreader.extension.tts.engine.model

internal data class ProcessedText(
    val text: String,
    val highlightRange: IntRange,
    val originalText: String,
)
