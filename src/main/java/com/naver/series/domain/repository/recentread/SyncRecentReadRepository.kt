package com.naver.series.domain.repository.recentread

interface SyncRecentReadRepository {
    /**
     * syncDate is a Long, the same type fetchLastSyncDate returns.
     */
    suspend fun syncRecentReads(userID: String, syncDate: Long): Result<Unit>
    suspend fun fetchLastSyncDate(userID: String): Result<Long>
}
