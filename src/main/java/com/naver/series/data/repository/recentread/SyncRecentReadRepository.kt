/*
 * Suspend read of a user's recent-read sync data and a write of that user's sync date.
 */
package com.naver.series.data.repository.recentread

import com.naver.series.domain.model.recentread.SyncRecentReadList

interface SyncRecentReadRepository {

    suspend fun getRecentReadSyncData(userID: String): SyncRecentReadList

    suspend fun updateSyncDate(userID: String, syncDate: Long)
}
