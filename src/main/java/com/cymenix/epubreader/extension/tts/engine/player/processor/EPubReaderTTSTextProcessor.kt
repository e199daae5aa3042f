/*
 * Splits raw text into processed sentences carrying highlight ranges and original text.
 */
package com.cymenix.epubreader.extension.tts.engine.player.processor

import com.cymenix.epubreader.extension.tts.engine.model.ProcessedText

internal fun interface EPubReaderTTSTextProcessor {
    fun process(text: String): List<ProcessedText>
}
