package com.naver.series.domain.repository.user

interface UserRecordRepository {
    /**
     * Fetch and sync both take the same user ID and baseTime pair.
     */
    suspend fun fetchUserRecords(userID: String, baseTime: Long): Any?

    suspend fun syncUserRecords(userID: String, baseTime: Long): Any?
}
