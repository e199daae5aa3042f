package com.naver.series.domain.repository.preference

import kotlinx.coroutines.flow.Flow

/**
 * Repository for managing visit records
 */
interface VisitRecordRepository {
    /**
     * Saves visit record for the given Key.
     */
    fun saveVisitRecord(recordKey: String, newRecord: String)

    /**
     * Observes the visit record for the given key.
     */
    fun observeVisitRecord(recordKey: String): Flow<Set<String>>

}
