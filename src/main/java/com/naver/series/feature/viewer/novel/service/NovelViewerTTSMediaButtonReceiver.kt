/*
 * On each broadcast, checks NovelViewerTTSService.isRunning and hands the intent to
 * MediaButtonReceiver's default handling only when it returns true.
 */
package com.naver.series.feature.viewer.novel.service

import android.content.Context
import android.content.Intent
import androidx.media.session.MediaButtonReceiver
import timber.log.Timber

/**
 * TTS 서비스가 실행 중일 때만 미디어 버튼 이벤트를 처리한다.
 *
 */
class NovelViewerTTSMediaButtonReceiver : MediaButtonReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val running = NovelViewerTTSService.isRunning()
        // Otherwise the event is logged and dropped.
        if (running.not()) {
            Timber.d("TTS 서비스가 실행 중이 아니므로 미디어 버튼 이벤트를 무시한다. action=${intent?.action}")
            return
        }
        super.onReceive(context, intent)
    }
}
