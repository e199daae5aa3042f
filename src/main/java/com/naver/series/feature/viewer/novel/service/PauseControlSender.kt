/*
 * Sends the Pause control through the service's control use case using executeSafely.
 */
package com.naver.series.feature.viewer.novel.service

import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSControl

internal suspend fun NovelViewerTTSService.sendPauseControl() {
    controlNovelViewerTTSUseCase.executeSafely(NovelViewerTTSControl.Pause)
}
