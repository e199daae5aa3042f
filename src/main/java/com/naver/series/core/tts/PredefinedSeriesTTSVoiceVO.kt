/*
 * Serializable TTS voice entry with an engine, key, display name and priority.
 */
package com.naver.series.core.tts

import kotlinx.serialization.Serializable

@Serializable
data class PredefinedSeriesTTSVoiceVO(
        val engine: String,
        val key: String,
        val displayName: String,
        val priority: Int
) {
    companion object{}
}
