/*
 * Shows a loading dialog and reads the signed-in user's stored download record for this volume on
 * an IO context. It then hands the volume, the promotion flag and that record to
 * requestCheckRight, logging any exception instead of rethrowing it.
 */
package com.naver.series.viewer.novel

import com.naver.series.auth.SLoginManager
import com.naver.series.extension.withSafetyIOContext
import com.naver.series.home.model.MetaVolumeItem
import com.naver.series.repository.database.SeriesDatabase
import timber.log.Timber

internal suspend fun NovelViewerActivity.requestVolume(volume: MetaVolumeItem, showDailyFreePromotionParticipate: Boolean) {
    showLoadingDialog()
    val download = withSafetyIOContext {
        SeriesDatabase.getInstance()
            .downloadDao()
            .getDownload(
                SLoginManager.getUserId() ?: "",
                contentsNo,
                volume.volumeNo
            )
    }
    try {
        requestCheckRight(volume, showDailyFreePromotionParticipate, download)
    } catch (e: Exception) {
        Timber.e(e)
    }
}
