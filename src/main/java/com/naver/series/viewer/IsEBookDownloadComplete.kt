package com.naver.series.viewer

import com.naver.series.common.download.isEntityCompleted
import com.naver.series.core.database.SeriesDatabase

internal fun isEBookDownloadComplete(
    serviceType: String,
    eBookId: Int,
    volumeNo: Int
): Boolean {
    // Reads the locally recorded legacy download entry for this service type, book and volume.
    SeriesDatabase.getInstance().downloadStateDao().run {
        return getDownloadLegacy(
            serviceType, eBookId, volumeNo
        ).isEntityCompleted()
    }
}
