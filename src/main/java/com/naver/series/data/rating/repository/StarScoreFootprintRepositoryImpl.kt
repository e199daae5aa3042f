/*
 * Keeps star-score footprints in memory behind a mutex, and on each add prunes entries that fall
 * outside a time window measured back from the new one.
 */
package com.naver.series.data.rating.repository

import com.naver.series.domain.model.rating.StarScoreFootprint
import com.naver.series.domain.repository.rating.StarScoreFootprintRepository
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import javax.inject.Inject

class StarScoreFootprintRepositoryImpl @Inject constructor() : StarScoreFootprintRepository {

    private val footprints = mutableListOf<StarScoreFootprint>()
    private val mutex = Mutex()

    override suspend fun addFootprint(
        log: StarScoreFootprint,
        limitMillis: Long,
    ): List<StarScoreFootprint> {
        return mutex.withLock {
            footprints.add(log)
            // Drop entries older than the limit relative to the newly added one
            footprints.removeAll { it.timestamp < log.timestamp - limitMillis }
            // Returns a copy, e.g. with limit 1000 and a new timestamp of 5000, anything below
            // 4000 is dropped.
            footprints.toList()
        }
    }

    /**
     * Takes the same lock, so a clear cannot interleave with an add.
     */
    override suspend fun clear() {
        return mutex.withLock {
            footprints.clear()
        }
    }
}
