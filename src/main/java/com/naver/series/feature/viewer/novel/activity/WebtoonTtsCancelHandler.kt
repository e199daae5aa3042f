package com.naver.series.feature.viewer.novel.activity

import com.naver.series.feature.viewer.novel.tts.service.WebtoonTTSFileDownloadService

/**
 * Cancelling stops the running download of the TTS model file.
 */
internal fun NovelViewerActivity.cancelWebtoonTTSDownload() {
    startService(WebtoonTTSFileDownloadService.createCancelIntent(this))
}
