package com.cymenix.android.epubreader.internal.data.model.vo

import kotlinx.serialization.Serializable

/**
 * TTS 하이라이트 토큰 구간 정보를 나타내는 Value Object입니다.
 * @property nextStartOffset 다음 하이라이트 시작 오프셋
 */
@Serializable
internal data class BridgeSpeechHighlightVO(
    val nextStartOffset: Int,
)
