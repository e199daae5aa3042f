/*
 * Callback that reads the stored download record for one user, contents number and volume number
 * from the app database, returning a nullable result.
 */
package com.naver.series.end

import com.naver.series.download.model.Download
import com.naver.series.repository.database.SeriesDatabase

class LocalDownloadQuery(
  private val userId: String,
  private val contentsNo: Int,
  private val volumeNo: Int
) : () -> Download? {
    override fun invoke(): Download? {
        return SeriesDatabase.getInstance().downloadDao().getDownload(userId, contentsNo, volumeNo)
    }
}
