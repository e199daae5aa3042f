/*
 * Saves ReadRecord entries per user, saves that user's pending records on request, and streams a
 * per-user cache count as an Int Flow.
 */
package com.naver.series.data.repository.viewer

import com.naver.series.domain.model.viewer.ReadRecord

import kotlinx.coroutines.flow.Flow

interface ReadRecordRepository {

    fun getReadRecordCacheCount(userID: String): Flow<Int>

    suspend fun saveReadRecord(userID: String, readRecord: ReadRecord)

    suspend fun savePendingReadRecord(userID: String)
}
