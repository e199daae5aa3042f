/*
 * Converts a TTS speed with NovelViewerViewModel.speedToRate and sends the result as a
 * SetAutoReadSpeed command on the view model's effectChannel.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSSpeed

private suspend fun sendPromptSpeed(promptSpeed: NovelViewerTTSSpeed, model: NovelViewerViewModel) {
    model.effectChannel.send(NovelViewerViewModel.ViewerCommand.SetAutoReadSpeed(NovelViewerViewModel.speedToRate(promptSpeed)))
}
