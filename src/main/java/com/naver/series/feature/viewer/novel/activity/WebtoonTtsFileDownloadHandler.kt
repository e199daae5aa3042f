/*
 * Starts the TTS model file download as a foreground service, passing the model info as a
 * parcelable.
 */
package com.naver.series.feature.viewer.novel.activity

import androidx.core.content.ContextCompat
import com.naver.series.domain.model.viewer.novel.WebtoonTTSModelFileUpdateInfoItem
import com.naver.series.feature.viewer.novel.toNovelViewerUpdateInfoItemParcelable
import com.naver.series.feature.viewer.novel.tts.service.WebtoonTTSFileDownloadService

/**
 * Starts the download service of the TTS model file; modelFileUnzip marks an update.
 */
internal fun NovelViewerActivity.startWebtoonTTSFileDownloadService(
    modelFileInfo: WebtoonTTSModelFileUpdateInfoItem,
    modelFileUnzip: Boolean
) {
    // ContextCompat uses startForegroundService only on API 26 and later, where the service must
    // then call startForeground promptly.
    ContextCompat.startForegroundService(
        this,
        WebtoonTTSFileDownloadService.createStartIntent(this, modelFileInfo.toNovelViewerUpdateInfoItemParcelable(), modelFileUnzip),
    )
}
