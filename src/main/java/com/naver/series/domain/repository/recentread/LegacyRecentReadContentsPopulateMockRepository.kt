/*
 * Declares suspending populate and clear calls for a user, each reporting its outcome as
 * Result<Unit>.
 */
package com.naver.series.domain.repository.recentread

interface LegacyRecentReadContentsPopulateMockRepository {
    suspend fun populateRecentReads(userId: String): Result<Unit>
    suspend fun clearMockRecentReads(userId: String): Result<Unit>
}
