package com.naver.series.core.tts

/**
 * One TTS voice. Lower priority values sort earlier in the provider's list.
 */
data class SeriesTTSVoice(
    val engine: String,
    val key: String,
    val displayName: String,
    val priority: Int,
)
