/*
 * Moves to the previous item, then dispatches Play so playback carries on from there.
 */
package com.naver.series.feature.viewer.novel.tts.service

import ttsmodel.TtsCommand

internal suspend fun NovelViewerTTSService.SpeakCommandD() {
    controlUseCase.dispatch(TtsCommand.Previous)
    controlUseCase.dispatch(TtsCommand.Play)
}
