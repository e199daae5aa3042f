/*
 * Turns text into the sentences to speak; being a fun interface, a lambda can implement it.
 */
package com.cymenix.android.compose.epubreader.tts.engine.player.processor

import com.cymenix.android.compose.epubreader.tts.engine.model.ProcessedText

internal fun interface EPubReaderTTSTextProcessor {
    fun process(text: String): List<ProcessedText>
}
