/*
 * Forwards a media-session pause request to the service's TTS control use case as
 * NovelViewerTTSControl.Pause.
 */
package com.naver.series.feature.viewer.novel.service

import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSControl

internal class NovelViewerTTSServiceSetupMediaSessionOnPause(
    private val service: NovelViewerTTSService
) {

    suspend operator fun invoke() {
        service.controlNovelViewerTTSUseCase(
            NovelViewerTTSControl.Pause
        )
    }
}
