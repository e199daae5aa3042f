/*
 * Player settings made of an engine choice that may be absent, plus a playback speed.
 */
package com.cymenix.android.compose.epubreader.tts.engine.model

data class EPubReaderTTSPlayerSettings(
    val engineInfo: EPubReaderTTSEngineInfo?,
    val speed: Float,
)
