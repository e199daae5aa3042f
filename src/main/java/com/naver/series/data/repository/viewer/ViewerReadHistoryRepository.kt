/*
 * Reads comic and novel read history per user, contents and volume, streams the latest read time,
 * and updates history from a NovelComicReadLocation.
 */
package com.naver.series.data.repository.viewer

import com.naver.series.domain.model.viewer.ReadHistory
import com.naver.series.domain.model.viewer.ReadRecord

import kotlinx.coroutines.flow.Flow

interface ViewerReadHistoryRepository {

    /**
     * Comic history comes back as a nullable Int, novel history as a nullable ReadHistory.
     */
    suspend fun getComicReadHistory(userId: String, contentsNo: Int, volumeNo: Int): Int?

    suspend fun getNovelReadHistory(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): ReadHistory?

    fun getLatestReadTime(userID: String, contentsNo: Int): Flow<Long>

    suspend fun updateReadHistory(
        userID: String,
        readRecord: ReadRecord.NovelComicReadLocation
    )
}
