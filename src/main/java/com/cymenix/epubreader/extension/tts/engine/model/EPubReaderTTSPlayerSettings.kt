/*
 * Holds an optional engine info and a Float speed, compared by value.
 */
package com.cymenix.epubreader.extension.tts.engine.model

data class EPubReaderTTSPlayerSettings(
    val engineInfo: EPubReaderTTSEngineInfo?,
    val speed: Float,
)
