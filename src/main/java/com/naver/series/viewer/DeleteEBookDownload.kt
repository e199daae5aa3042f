/*
 * Deletes one stored download-state row for a content ID and volume, fixed third key 1.
 */
package com.naver.series.viewer

import com.naver.series.core.database.SeriesDatabase

suspend fun deleteEBookDownload(contentsId: String, volumeNo: String) {
    val downloadStateDao = SeriesDatabase.getInstance().getDownloadStateDao()
    downloadStateDao.delete(contentsId, volumeNo.toInt(), 1)
}
