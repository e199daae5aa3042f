/*
 * Moves to the next item, then dispatches Play so playback carries on from there.
 */
package com.naver.series.feature.viewer.novel.tts.service

import ttsmodel.TtsCommand

internal suspend fun NovelViewerTTSService.SpeakCommandC() {
    controlUseCase.dispatch(TtsCommand.Next)
    controlUseCase.dispatch(TtsCommand.Play)
}
