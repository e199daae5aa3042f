/*
 * Read records per user: a Flow of an Int count value, a suspending save of one record and a
 * suspending save of pending records.
 */
package com.naver.series.domain.repository.viewer

import com.naver.series.domain.model.viewer.ReadRecord
import kotlinx.coroutines.flow.Flow

interface ReadRecordRepository {
    fun observeReadRecords(userID: String): Flow<Int>

    suspend fun saveReadRecord(userID: String, readRecord: ReadRecord)

    suspend fun savePendingReadRecord(userID: String)
}
