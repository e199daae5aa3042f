/*
 * Declares a live stream of download lists, filtered by user and contents number.
 */
package com.naver.series.download.repository

import com.naver.series.download.model.Download
import kotlinx.coroutines.flow.Flow

interface DownloadRepository {
    fun listenDownloadListByContents(userId: String, contentsNo: Int): Flow<List<Download>>
}
