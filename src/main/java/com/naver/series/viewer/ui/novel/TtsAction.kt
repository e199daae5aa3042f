/*
 * Starts text-to-speech from a selection: launches the TTS service, stops current playback, plays
 * from the selection's range, then logs the event.
 */
package com.naver.series.viewer.ui.novel

import com.naver.series.logging.Analytics
import com.naver.series.feature.viewer.novel.tts.service.NovelViewerTTSService

import viewermodel.SelectionInfo

internal class TtsAction(
    private val activity: NovelViewerActivity
) : (SelectionInfo) -> Unit {
    override fun invoke(
        event: SelectionInfo
    ) {
        NovelViewerTTSService.start(activity)
        activity.ttsViewModel().stop()
        activity.ttsViewModel().play(event.range())
        Analytics.logEvent("contextTts")
    }
}
