package com.naver.series.core.viewer.novel.tts

import kotlinx.serialization.Serializable

/**
 * 미리 정의된 TTS voice VO객체
 *
 * @property engine TTS 엔진 이름
 * @property key 엔진 기본설정 TTS voice key값
 * @property displayName TTS voice 라벨 값
 * @property description TTS voice 설명 텍스트
 */
@Serializable
data class PredefinedSeriesTTSVoiceVO(
    val engine: String,
    val key: String,
    val displayName: String,
    val description: String = ""
)
