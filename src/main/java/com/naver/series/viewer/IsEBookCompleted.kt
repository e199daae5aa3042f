/*
 * Looks up the download-state row for a content ID and volume, fixed third key 1, and returns
 * isEntityCompleted's verdict on it.
 */
package com.naver.series.viewer

import com.naver.series.common.download.isEntityCompleted
import com.naver.series.core.database.SeriesDatabase

suspend fun isEBookCompleted(contentsId: String, volumeNo: String): Boolean {
    val downloadStateDao = SeriesDatabase.getInstance().getDownloadStateDao()
    val download = downloadStateDao.getDownload(contentsId, volumeNo.toInt(), 1)
    return download.isEntityCompleted()
}
