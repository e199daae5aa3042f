package com.cymenix.android.compose.epubreader.model

/**
 * @property chapterIndex 챕터 인덱스
 * @property spineIndex 문장이 포함된 스파인 문서 인덱스
 * @property partIndex 문장이 포함된 하위 단락 인덱스
 * @property nodeIndex 문장의 전체 흐름 순번
 * @property nodeType 문장의 타입
 * @property text 문장의 텍스트
 * @property cfi 문장의 캐노니컬 프래그먼트 식별자
 */
data class WebtoonEPubSpeechNode(
    val chapterIndex: Int,
    val spineIndex: Int,
    val partIndex: Int,
    val nodeIndex: Int,
    val nodeType: Int,
    val text: String,
    val cfi: String,
)
