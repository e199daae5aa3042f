/*
 * Immutable pair of a tag string and an optional TTSFont.
 */
package com.cymenix.epubreader.extension.tts.engine.model

import com.cymenix.epubreader.extension.tts.engine.engine.TTSFont

data class EPubReaderTTSEngineInfo(
    val tag: String,
    val font: TTSFont?
)
