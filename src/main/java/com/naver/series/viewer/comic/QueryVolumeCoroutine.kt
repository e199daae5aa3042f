/*
 * Reads the stored volume row for the activity's own current volume, unlike FetchVolumeCoroutine,
 * which takes the volume number from a supplied item.
 */
package com.naver.series.viewer.comic

import com.naver.series.repository.database.SeriesDatabase

private class QueryVolumeCoroutine(
    private val seriesNo: String,

    private val activity: ComicViewerActivity
) {
    suspend fun run() =
        SeriesDatabase.getInstance().volumeDao().getVolume(
            seriesNo,
            activity.getContentsNo3(),
            activity.getVolumeNo()
        )
}
