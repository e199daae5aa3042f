package com.cymenix.android.epubreader.internal.data.model.vo

import kotlinx.serialization.Serializable

/**
 * TTS 텍스트 노드 정보를 나타내는 Value Object입니다.
 * @property currentIndex 현재 읽고 있는 텍스트 노드 인덱스
 * @property currentStartOffset 현재 읽고 있는 토큰의 시작 오프셋
 * @property allSentences 현재 DOM에서 읽어야 할 전체 문장 목록
 */
@Serializable
internal data class BridgeSpeechTextNodeInfoVO(
    val allSentences: List<BridgeSpeechTextNodeVO>,
    val currentIndex: Int,
    val currentStartOffset: Int,
)
