/*
 * Names a platform TTS engine and a voice, both matched during prepare, plus a feature set.
 */
package com.cymenix.epubreader.extension.tts.engine.engine.system

import com.cymenix.epubreader.extension.tts.engine.engine.TTSFont

data class SystemTTSFont(
    val engine: String,
    val voice: String,
    val features: Set<String>
) : TTSFont
