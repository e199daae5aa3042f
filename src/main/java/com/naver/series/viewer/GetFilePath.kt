/*
 * Finds the local file path of a user's downloaded volume and returns a non-null string. A missing
 * download row or a null path is thrown as an IOException.
 */
package com.naver.series.viewer

import com.naver.series.repository.database.SeriesDatabase
import java.io.IOException

internal suspend fun getFilePath(
    userId: String,
    contentsNo: Int,
    volumeNo: Int
): String {
    SeriesDatabase.getInstance().downloadDao().getDownload(
        userId, contentsNo, volumeNo
    )?.path?.let { return it } ?: throw IOException("invalid download path")
}
