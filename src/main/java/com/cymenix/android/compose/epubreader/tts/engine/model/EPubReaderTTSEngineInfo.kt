/*
 * Pairs an engine tag with an optional TTSFont.
 */
package com.cymenix.android.compose.epubreader.tts.engine.model

import com.cymenix.android.compose.epubreader.tts.engine.engine.TTSFont

data class EPubReaderTTSEngineInfo(
    val tag: String,
    val font: TTSFont?,
)
