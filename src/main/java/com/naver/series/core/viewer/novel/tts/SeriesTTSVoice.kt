package com.naver.series.core.viewer.novel.tts

/**
 * @property engine TTS 엔진 이름
 * @property key 엔진 TTS voice key값
 * @property displayName TTS voice 라벨 값
 * @property description TTS voice 설명 텍스트
 */
data class SeriesTTSVoice(
    val engine: String,
    val key: String,
    val displayName: String,
    val description: String
) {
    // 시리즈 자체 TTS 엔진인지 여부
    val isTtsEngine: Boolean = engine == "com.naver.series.tts"
}
