/*
 * Writes the series number with the activity's current content and volume numbers through
 * updateVolume; run returns Unit, so callers get no result back.
 */
package com.naver.series.viewer.comic

import com.naver.series.repository.database.SeriesDatabase

private class UpdateVolumeCoroutine(
    private val seriesNo: String,

    private val activity: ComicViewerActivity
) {
    suspend fun run() {
        SeriesDatabase.getInstance().volumeDao().updateVolume(
            seriesNo,
            activity.getContentsNo3(),
            activity.getVolumeNo()
        )
    }
}
