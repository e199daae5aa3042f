package com.naver.series.domain.model.viewer.novel.tts

/**
 * WebtoonTTS 모델 파일 상태
 */
data class WebtoonTTSFileState(
    val modelFilePath: String,
    val modelFileVersion: String,
)
