/*
 * Stops playback by dispatching Stop through the service's control use case.
 */
package com.naver.series.feature.viewer.novel.tts.service

import ttsmodel.TtsCommand

internal suspend fun NovelViewerTTSService.SpeakCommandE() {
    controlUseCase.dispatch(TtsCommand.Stop)
}
