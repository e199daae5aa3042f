/*
 * Starts playback by dispatching Play through the service's control use case.
 */
package com.naver.series.feature.viewer.novel.tts.service

import ttsmodel.TtsCommand

internal suspend fun NovelViewerTTSService.SpeakCommandB() {
    controlUseCase.dispatch(TtsCommand.Play)
}
