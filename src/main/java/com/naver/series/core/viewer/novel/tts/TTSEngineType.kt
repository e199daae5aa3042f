/*
 * Two TTS engine kinds, carrying no data beyond their names.
 */
package com.naver.series.core.viewer.novel.tts

enum class TTSEngineType {
    SYSTEM_EPUB_READER_ENGINE,
    WEBTOON_TTS_ENGINE
}
