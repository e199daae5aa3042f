/*
 * Bundles the text-to-speech panel's state (progress, playing flag, voice, speed, optional stop
 * time) with the click handlers that the panel calls. Every handler defaults to a no-op, so
 * callers pass only the ones they need.
 */
package com.naver.series.feature.viewer.novel.compose.tts

import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSSpeed
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSVoice

import java.time.Instant

/**
 * selectedSpeed has no default and must always be supplied, while selectableVoices is private and
 * cannot be read outside this class.
 */
data class TTSModelProperties(
    val progress: Int = 0,
    val isPlaying: Boolean = false,
    val selectedVoice: NovelViewerTTSVoice? = null,
    private val selectableVoices: List<NovelViewerTTSVoice> = emptyList(),
    val selectedSpeed: NovelViewerTTSSpeed,
    val stopAt: Instant? = null,
    val voiceDisplayName: String = "",
    val onPlayPauseClick: (isPlaying: Boolean) -> Unit = {},
    val onPreviousSentenceClick: () -> Unit = {},
    val onNextSentenceClick: () -> Unit = {},
    val onVoiceSettingClick: () -> Unit = {},
    val onSpeedSettingClick: (selectedSpeed: NovelViewerTTSSpeed) -> Unit = {},
    val onTimerSettingClick: () -> Unit = {},
    val onTimerCancelClick: () -> Unit = {},
    val onHelpClick: () -> Unit = {},
    val onCloseClick: () -> Unit = {},
)
