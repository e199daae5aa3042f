package com.naver.webtoon.ai.mmpacktts.engine.states

/**
 * One spoken text: startOffset is where speech began in [text]; endOffset is where it stopped
 * (set by stop() from the playback position).
 */
data class MMPackTTSEngineUtterance(
    val index: MMPackTTSSpeechIndex,
    val text: String,
    val startOffset: Int,
    val audioData: FloatArray,
    val endOffset: Int = startOffset,
    val isCompleted: Boolean = false,
)
