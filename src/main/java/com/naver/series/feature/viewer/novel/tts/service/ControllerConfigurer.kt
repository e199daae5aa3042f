/*
 * Hooks a player builder to the service, sending playback state changes and errors to the
 * service's handlers.
 */
package com.naver.series.feature.viewer.novel.tts.service

import ttsmodel.TtsPlaybackInfo
import ttsplayer.TtsPlayerBuilder

internal fun NovelViewerTTSService.configureNovelController(
    controlUseCaseAdapter: TtsPlaybackInfo,
    playerPort: TtsPlayerBuilder
) {
    with(playerPort) {
        // The lambda reads the rate anew each time it is invoked, not once here.
        setSpeedProvider {
            controlUseCaseAdapter.speed.rate
        }
        setOnPlaybackStateChanged(::onPlaybackStateChanged)
        setOnError { onPlaybackError(it) }
    }
}
