/*
 * Wraps a download-table query as a zero-argument function keyed by user id, content number and
 * volume number.
 */
package com.naver.series.viewer.comic

import com.naver.series.download.model.Download
import com.naver.series.home.model.MetaVolumeItem
import com.naver.series.repository.database.SeriesDatabase

/** Looks up the stored download of the given volume. */
internal class DownloadLookup(
    private val userId: String,
    private val activity: ComicViewerActivity,
    private val item: MetaVolumeItem,
) : Function0<Download?> {
    /**
     * The content number is read from the activity on each call.
     */
    override fun invoke(): Download? =
        SeriesDatabase.getInstance().downloadDao().getDownload(userId, activity.getContentsNo3(), item.volumeNo)
}
