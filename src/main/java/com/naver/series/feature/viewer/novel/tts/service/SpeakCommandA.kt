/*
 * Pauses playback by dispatching Pause through the service's control use case.
 */
package com.naver.series.feature.viewer.novel.tts.service

import ttsmodel.TtsCommand

internal suspend fun NovelViewerTTSService.SpeakCommandA() {
    controlUseCase.dispatch(TtsCommand.Pause)
}
