/*
 * Pairs a TTS engine name with one of its voices and that voice's feature set.
 */
package com.cymenix.android.compose.epubreader.tts.engine.engine.system

import com.cymenix.android.compose.epubreader.tts.engine.engine.TTSFont

data class SystemTTSFont(
    val engine: String,
    val voice: String,
    val features: Set<String>
) : TTSFont
