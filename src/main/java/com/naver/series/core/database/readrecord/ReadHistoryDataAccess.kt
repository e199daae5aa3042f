/*
 * Per-user read history: watch the latest update time for a content, fetch one volume, insert
 * singly or in bulk, and clear.
 */
package com.naver.series.core.database.readrecord

import com.naver.series.data.model.viewer.ReadHistoryEntity

import kotlinx.coroutines.flow.Flow

interface ReadHistoryDataAccess {
    fun selectLatestUpdateTime(userID: String, contentsNo: Int): Flow<Long>

    /**
     * Nullable result; callers must handle a missing record.
     */
    suspend fun select(userID: String, contentsNo: Int, volumeNo: Int): ReadHistoryEntity?

    suspend fun insert(history: ReadHistoryEntity)

    suspend fun insert(historyList: Array<ReadHistoryEntity>)

    suspend fun delete(userID: String)
}
