package com.naver.series.domain.repository.viewer

import com.naver.series.domain.model.viewer.ReadRecord
import kotlinx.coroutines.flow.Flow

interface ReadRecordRepository {
    /**
     * Every method accepts a null user ID, and observing may yield null lists or null records.
     */
    suspend fun fetchReadRecord(userID: String?): Any?

    fun observeReadRecords(userID: String?): Flow<List<ReadRecord?>?>?

    suspend fun saveReadRecord(
        userID: String?,
        readRecord: ReadRecord?
    ): Any?
}
