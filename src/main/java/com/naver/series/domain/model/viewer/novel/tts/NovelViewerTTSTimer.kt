package com.naver.series.domain.model.viewer.novel.tts

/**
 * A TTS sleep timer as the timer sheet picks it: hours and minutes from now.
 */
data class NovelViewerTTSTimer(val hours: Int, val minutes: Int)
