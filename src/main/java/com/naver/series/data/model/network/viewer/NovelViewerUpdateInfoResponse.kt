/*
 * Pairs the viewer entry with a TTS entry that is read from the "ai-tts" JSON key.
 */
package com.naver.series.data.model.network.viewer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NovelViewerUpdateInfoResponse(
    val viewer: NovelViewerUpdateInfoItemResponse,
    @SerialName("ai-tts") val webtoonTTS: NovelViewerWebtoonTTSUpdateInfoResponse
)
