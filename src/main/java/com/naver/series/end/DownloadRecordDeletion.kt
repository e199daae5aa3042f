/*
 * Suspends while deleting the stored download row matching the user, contents and volume numbers.
 */
package com.naver.series.end

import com.naver.series.repository.database.SeriesDatabase

suspend fun deleteDownloadRecord(userId: String, contentsNo: Int, volumeNo: Int) {
    SeriesDatabase.getInstance().downloadDao().delete(userId, contentsNo, volumeNo)
}
