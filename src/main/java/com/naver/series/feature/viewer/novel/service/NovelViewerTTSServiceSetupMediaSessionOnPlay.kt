/*
 * Forwards a media-session play request to the service's TTS control use case as
 * NovelViewerTTSControl.Resume.
 */
package com.naver.series.feature.viewer.novel.service

import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSControl

internal class NovelViewerTTSServiceSetupMediaSessionOnPlay(
    private val service: NovelViewerTTSService
) {

    suspend operator fun invoke() {
        service.controlNovelViewerTTSUseCase(
            NovelViewerTTSControl.Resume
        )
    }
}
