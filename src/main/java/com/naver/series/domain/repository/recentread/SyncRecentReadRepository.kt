/*
 * Declares suspending calls that fetch a user's sync data and record a sync time given as a Long.
 */
package com.naver.series.domain.repository.recentread

import com.naver.series.domain.model.recentread.SyncRecentReadList

interface SyncRecentReadRepository {
    suspend fun updateSyncDate(userID: String, syncDate: Long)

    suspend fun getRecentReadSyncData(userID: String): SyncRecentReadList
}
