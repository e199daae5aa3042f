/*
 * Reads one stored volume row from the local database, keyed by series number, the activity's
 * content number and the given item's volume number rather than the activity's current one.
 */
package com.naver.series.viewer.comic

import com.naver.series.home.model.MetaVolumeItem
import com.naver.series.repository.database.SeriesDatabase

private class FetchVolumeCoroutine(
    private val seriesNo: String,

    private val activity: ComicViewerActivity,
    private val item: MetaVolumeItem
) {
    suspend fun run() =
        SeriesDatabase.getInstance().volumeDao().getVolume(
            seriesNo,
            activity.getContentsNo3(),
            item.volumeNo
        )
}
