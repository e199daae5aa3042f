/*
 * Deletes the in-memory temporary volume rows that match the repository's userId, uniqueId and
 * contentsNo.
 */
package com.naver.series.end.repository

import com.naver.series.repository.database.SeriesMemoryDatabase
import timber.log.Timber

class DeleteTempVolumes(
    private val repository: RightsOnlyVolumeRepository
) {

    suspend operator fun invoke() {
        try {
            SeriesMemoryDatabase.getInstance().tempVolumeModelDao.delete(
                repository.userId,
                repository.uniqueId,
                repository.contentsNo
            )
        } catch (e: Throwable) {
            // Every failure is only logged, so no exception reaches the calling coroutine.
            Timber.tag("RightsOnlyRepository").w(e)
        }
    }

}
