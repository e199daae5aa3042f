/*
 * Declares a non-suspending read of a user's recent reads, selected by offset and limit.
 */
package com.naver.series.domain.repository.recentread

import com.naver.series.domain.model.recentread.RecentRead

interface RecentReadWithoutSuspendRepository {
    fun fetchRecentReadsSync(userId: String, offset: Int, limit: Int): List<RecentRead>
}
