package com.naver.series.viewer

import com.naver.series.common.download.isEntityCompleted
import com.naver.series.core.database.SeriesDatabase

internal fun isEBookDownloadComplete(
    userId: String,
    eBookId: Int,
    volumeNo: Int
): Boolean {
    // Reads the locally recorded legacy download entry for this user, book and volume.
    SeriesDatabase.getInstance().getDownloadStateDao().run {
        return getDownloadLegacy(
            userId, eBookId, volumeNo
        ).isEntityCompleted()
    }
}
