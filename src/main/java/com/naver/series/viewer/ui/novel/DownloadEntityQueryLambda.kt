/*
 * Runs as a suspending block that reads the download record for one user, series and volume from
 * the app database and returns its path.
 */
package com.naver.series.viewer.ui.novel

import com.naver.series.repository.database.SeriesDatabase
import dd0.k0_2

/** Looks up the stored download and returns its path. */
private class DownloadEntityQueryLambda(
    private val userNo: String,
    private val seriesNo: Int,
    private val volumeNo: Int,
) : suspend k0_2.() -> String? {

    override suspend operator fun invoke(p1: k0_2): String? {
        val entity =
            SeriesDatabase.getInstance().downloadDao().getDownload(userNo, seriesNo, volumeNo)
        // Null when no record matches.
        return entity?.path
    }
}
